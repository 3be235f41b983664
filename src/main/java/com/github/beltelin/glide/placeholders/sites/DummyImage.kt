package com.github.beltelin.glide.placeholders.sites

import android.net.Uri

data class DummyImage(
        val backgroundColor: Int? = null,
        val fontColor: Int? = null,
        val message: String? = null
) : AbsBaseSiteModel(Uri.parse("https://dummyimage.com/")) {

    override fun buildUrl(builder: Uri.Builder, width: Int, height: Int) {
        // For 200 by 100 this segment is "200x100".
        builder.appendPath("${width}x$height")

        if (backgroundColor != null) {
            // Only the RGB channels are used, padded to six digits: 0x0000FF gives "0000ff", and
            // 0xFF336699 gives "336699".
            val hexColor = "%06x".format(backgroundColor and 0xFFFFFF) // Convert to hex (without '#')
            builder.appendPath(hexColor)
        } else if (fontColor != null) {
            builder.appendPath("cccccc") // Default gray background
        }

        if (fontColor != null) {
            val hexColor = "%06x".format(fontColor and 0xFFFFFF) // Convert to hex (without '#')
            builder.appendPath(hexColor)
        }

        if (message != null) {
            builder.appendQueryParameter("text", message)
        }
    }

}
