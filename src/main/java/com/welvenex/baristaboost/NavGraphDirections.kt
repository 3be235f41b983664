/*
 * Builds the navigation action to the news screen, with the optional banner placed in the argument
 * Bundle under the key "banner".
 */
package com.welvenex.baristaboost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import welvenex.core.usecases.campaign.Banner
import java.io.Serializable

class NavGraphDirections private constructor() {
  private data class ActionGlobalToNewsFragment(
    val banner: Banner? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_newsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Whether Banner is Parcelable or Serializable is checked at runtime; if it is neither, the
      // Bundle stays empty, and a null banner is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(Banner::class.java)) {
        result.putParcelable("banner", this.banner as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Banner::class.java)) {
        result.putSerializable("banner", this.banner as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionGlobalToNewsFragment(banner: Banner? = null): NavDirections =
        ActionGlobalToNewsFragment(banner)

  }
}
