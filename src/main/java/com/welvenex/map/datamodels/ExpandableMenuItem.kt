package com.welvenex.map.datamodels

/**
 * One row of an ExpandableMenu: a title such as a weekday and its value such as the hours.
 */
class ExpandableMenuItem(var title: String,
                         var value: String)
