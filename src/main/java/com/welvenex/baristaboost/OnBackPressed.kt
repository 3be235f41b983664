/*
 * Lets a screen claim a back press; returning true means it was consumed.
 */
package com.welvenex.baristaboost

interface OnBackPressed {
    fun onBackPressedWasHandled(): Boolean
}
