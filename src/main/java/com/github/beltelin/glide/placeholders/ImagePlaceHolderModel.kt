package com.github.beltelin.glide.placeholders

/**
 * A placeholder image site: gives the address of an image of the asked size.
 */
interface ImagePlaceHolderModel {
    /**
     * Builds the address of an image that is width by height in size.
     */
    fun url(width: Int, height: Int): String
}
