/*
 * Holds the required survey id for the survey fragments and converts it to and from a Bundle and a
 * SavedStateHandle under the key "surveyId". It uses the same key as SurveyActivityArgs, so the
 * bundle SurveyActivity gives the navigation graph parses here as well. Parsing fails with
 * IllegalArgumentException when the key is missing or maps to null. A built instance therefore
 * always has an id.
 */
package welvenex.feature.survey

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SurveyFragmentArgs(
  val surveyId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("surveyId", this.surveyId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("surveyId", this.surveyId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SurveyFragmentArgs {
      // Sets this class's loader on the bundle before any value is read.
      bundle.classLoader = SurveyFragmentArgs::class.java.classLoader
      val __surveyId : String?
      if (bundle.containsKey("surveyId")) {
        __surveyId = bundle.getString("surveyId")
        if (__surveyId == null) {
          throw IllegalArgumentException("Argument \"surveyId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyId\" is missing and does not have an android:defaultValue")
      }
      return SurveyFragmentArgs(__surveyId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyFragmentArgs {
      val __surveyId : String?
      if (savedStateHandle.contains("surveyId")) {
        // A key can be present with a null value, which is why the check follows.
        __surveyId = savedStateHandle["surveyId"]
        if (__surveyId == null) {
          throw IllegalArgumentException("Argument \"surveyId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyId\" is missing and does not have an android:defaultValue")
      }
      return SurveyFragmentArgs(__surveyId)
    }
  }
}
