/*
 * Uses the width/height path scheme on baconmockup.com, never adding the grayscale segment.
 */
package com.github.beltelin.glide.placeholders.sites

import android.net.Uri

object BaconMockup : BaseKitten(Uri.parse("https://baconmockup.com/")) {

    override val grayscale: Boolean = false
}
