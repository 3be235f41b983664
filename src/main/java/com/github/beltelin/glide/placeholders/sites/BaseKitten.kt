/*
 * Appends an optional "g" segment, then width and height, so 300 by 200 gives g/300/200 or
 * 300/200.
 */
package com.github.beltelin.glide.placeholders.sites

import android.net.Uri

abstract class BaseKitten(baseUrl: Uri) : AbsBaseSiteModel(baseUrl) {

    override fun buildUrl(builder: Uri.Builder, width: Int, height: Int) {
        if (grayscale) {
            builder.appendPath("g")
        }
        builder.appendPath(width.toString())
        builder.appendPath(height.toString())
    }

    abstract val grayscale: Boolean
}
