/*
 * Visibility helpers that swap the barcode screen's two layout states.
 */
@file:JvmName("WearableBarcodeActivityKt")

package se.welvenex.app.activities

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
