/*
 * Holds one header row for HeaderTextDelegate: title and color resource ids, text size in sp, an
 * optional style and padding.
 */
package com.welvenex.delegates.delegates

import com.welvenex.delegates.R

data class HeaderTextItem(
  val title: Int,
  val titleSize: Float,
  val textColor: Int = R.color.eh_black,
  val backGroundColor: Int = R.color.white,
  val style: Int? = null,
  val startPadding: Int = 0,
  val endPadding: Int = 0,
  val topPadding: Int = 0,
  val bottomPadding: Int = 0
)
