/*
 * Carries the one required navigation argument, a FaqMenuModel, and moves it into and out of a
 * Bundle under the key faqMenuModel.
 */
package se.welvenex.app.fragments.faq

import android.os.Bundle
import androidx.navigation.NavArgs
import welvenex.core.usecases.faq.FaqMenuModel
import java.io.Serializable

/**
 * Reads the "faqMenuModel" argument that FaqFragmentDirections puts as a Serializable.
 */
data class FaqCategorySectionFragmentArgs(
  val faqMenuModel: FaqMenuModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putSerializable("faqMenuModel", this.faqMenuModel as Serializable)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaqCategorySectionFragmentArgs {
      // The class loader is set before reading so that the serialized model's class can be
      // resolved.
      bundle.classLoader = FaqCategorySectionFragmentArgs::class.java.classLoader
      // A missing key or a null value throws IllegalArgumentException; a value of another type
      // fails the cast with ClassCastException instead.
      val __faqMenuModel = bundle.getSerializable("faqMenuModel") as FaqMenuModel?
        ?: throw IllegalArgumentException("Required argument \"faqMenuModel\" is missing or null")
      return FaqCategorySectionFragmentArgs(__faqMenuModel)
    }
  }
}
