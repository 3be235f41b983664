/*
 * Turns a width and height into an image URL, with each subclass appending its own parts.
 */
package com.github.beltelin.glide.placeholders.sites

import android.net.Uri

import com.github.beltelin.glide.placeholders.ImagePlaceHolderModel

abstract class AbsBaseSiteModel(val baseUrl: Uri) : ImagePlaceHolderModel {

    override fun url(width: Int, height: Int): String {
        // buildUpon gives a fresh builder, so baseUrl stays unchanged between calls.
        val builder = baseUrl.buildUpon()
        buildUrl(builder, width, height)

        val url = builder.build().toString()
        return url
    }

    abstract fun buildUrl(builder: Uri.Builder, width: Int, height: Int)
}
