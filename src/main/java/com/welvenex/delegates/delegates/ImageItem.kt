/*
 * Describes an image row by drawable resource id or url, plus whether it is clickable.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ImageItem(
	val drawableResId: Int? = null,
	val url: String? = null,
	val clickable: Boolean = false
) : AdapterDelegateItem {
	override fun isContentTheSame(item: AdapterDelegateItem): Boolean {
		return super.isContentTheSame(item)
	}

	override fun isItemTheSame(item: AdapterDelegateItem): Boolean {
		return super.isItemTheSame(item)
	}

	/**
	 * Concatenates all three fields, with null written as "null": url null, clickable false and id
	 * 7 give "nullfalse7".
	 */
	override fun comparisonId(): String {
		return url + clickable + drawableResId
	}
}
