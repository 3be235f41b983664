/*
 * Builds an explicit Intent that opens ShopsMapActivity from any Context.
 */
package com.welvenex.map.activity

import android.content.Context
import android.content.Intent

fun Context.shopsMapActivityIntent(): Intent {
    return Intent(this, ShopsMapActivity::class.java)
}
