/*
 * Adapter item carrying an optional image uri; every instance returns the same comparison id,
 * whatever its uri.
 */
package com.welvenex.profile.delegates

import android.net.Uri

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

internal open class ProfileImageItem(
    var uri: Uri? = null
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "ProfileImageItem"
    }
}
