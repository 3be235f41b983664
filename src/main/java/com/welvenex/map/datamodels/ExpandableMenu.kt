/*
 * Holds a titled group of ExpandableMenuItem entries plus a display colour, black by default.
 */
package com.welvenex.map.datamodels

import android.graphics.Color

class ExpandableMenu(var title: String,
                     var expendableInformation: List<ExpandableMenuItem>,
                     var color: Int = Color.BLACK)
