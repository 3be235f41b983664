package com.welvenex.webwrapper

/**
 * A screen whose back press first steps back through its own history; true means the press was
 * used there.
 */
interface HistoryBack {
    /**
     * False lets the caller go on with its own back handling.
     */
    fun onBackPressed(): Boolean
}
