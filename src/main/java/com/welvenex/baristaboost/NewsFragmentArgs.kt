/*
 * Carries NewsFragment's optional banner argument and converts it to and from a Bundle under the
 * key "banner". toBundle picks parcelable or serializable storage by checking which interface
 * Banner implements. fromBundle reads the key back and returns a null banner when the key is
 * absent.
 */
package com.welvenex.baristaboost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import welvenex.core.usecases.campaign.Banner
import java.io.Serializable

data class NewsFragmentArgs(
        val banner: Banner? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; with
        // neither, the key is left out and fromBundle yields null.
        if (Parcelable::class.java.isAssignableFrom(Banner::class.java)) {
            result.putParcelable("banner", this.banner as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Banner::class.java)) {
            result.putSerializable("banner", this.banner as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFragmentArgs {
            // Set before reading so custom classes in the bundle can be unmarshalled with this
            // class loader.
            bundle.classLoader = NewsFragmentArgs::class.java.classLoader
            val __banner : Banner?
            if (bundle.containsKey("banner")) {
                if (Parcelable::class.java.isAssignableFrom(Banner::class.java) ||
                        Serializable::class.java.isAssignableFrom(Banner::class.java)) {
                    __banner = bundle.get("banner") as Banner?
                } else {
                  // Reached only when the key is present but Banner implements neither interface.
                  throw UnsupportedOperationException(Banner::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __banner = null
            }
            return NewsFragmentArgs(__banner)
        }
    }
}
