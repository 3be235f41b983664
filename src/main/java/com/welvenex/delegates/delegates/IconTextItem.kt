/*
 * Holds the data for one IconTextDelegate row; its null optional fields leave the row's current
 * styling in place.
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class IconTextItem(
	val icon: Drawable?,
	val text: String,
	val enabled: Boolean = true,
	val labelSize: Float? = null,
	val startIconMargin: Int? = null,
	val startLabelMargin: Int? = null,
	val iconBackground: Int? = null,
	val labelColor: Int? = null,
) : AdapterDelegateItem {
	/**
	 * Identity is the text alone, so two rows with equal text share a comparison id.
	 */
	override fun comparisonId(): String {
		return text
	}

	override fun isContentTheSame(item: AdapterDelegateItem): Boolean {
		return super.isContentTheSame(item)
	}

	override fun isItemTheSame(item: AdapterDelegateItem): Boolean {
		return super.isItemTheSame(item)
	}
}
