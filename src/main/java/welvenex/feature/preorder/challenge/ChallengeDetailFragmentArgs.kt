/*
 * Carries one required navigation argument, a MemberChallengeModel, and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "challengeDetails". Each direction checks at runtime
 * whether the model class is Parcelable or Serializable. Parcelable wins when both hold, and
 * UnsupportedOperationException is thrown when neither does. The two readers also throw
 * IllegalArgumentException when the key is absent or holds null, so an args object is never built
 * without a value.
 */
package welvenex.feature.preorder.challenge

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import welvenex.core.usecases.member.MemberChallengeModel
import java.io.Serializable

data class ChallengeDetailFragmentArgs(
  val challengeDetails: MemberChallengeModel
) : NavArgs {
  @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the runtime instance, and Parcelable is checked
    // first, so a model implementing both interfaces is always stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(MemberChallengeModel::class.java)) {
      result.putParcelable("challengeDetails", this.challengeDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MemberChallengeModel::class.java)) {
      result.putSerializable("challengeDetails", this.challengeDetails as Serializable)
    } else {
      throw UnsupportedOperationException(MemberChallengeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MemberChallengeModel::class.java)) {
      result.set("challengeDetails", this.challengeDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MemberChallengeModel::class.java)) {
      result.set("challengeDetails", this.challengeDetails as Serializable)
    } else {
      throw UnsupportedOperationException(MemberChallengeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChallengeDetailFragmentArgs {
      // The bundle's class loader is set before reading so that unparcelling can resolve the model
      // class through this class's loader.
      bundle.classLoader = ChallengeDetailFragmentArgs::class.java.classLoader
      val __challengeDetails : MemberChallengeModel?
      if (bundle.containsKey("challengeDetails")) {
        if (Parcelable::class.java.isAssignableFrom(MemberChallengeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MemberChallengeModel::class.java)) {
          // bundle.get returns whatever was stored under the key, so a value of another type fails
          // here with ClassCastException rather than with the argument errors below.
          __challengeDetails = bundle.get("challengeDetails") as MemberChallengeModel?
        } else {
          throw UnsupportedOperationException(MemberChallengeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // challengeDetails property is non-null.
        if (__challengeDetails == null) {
          throw IllegalArgumentException("Argument \"challengeDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"challengeDetails\" is missing and does not have an android:defaultValue")
      }
      return ChallengeDetailFragmentArgs(__challengeDetails)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChallengeDetailFragmentArgs {
      val __challengeDetails : MemberChallengeModel?
      if (savedStateHandle.contains("challengeDetails")) {
        if (Parcelable::class.java.isAssignableFrom(MemberChallengeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(MemberChallengeModel::class.java)) {
          // Unlike fromBundle, no class loader is set before this read; the typed get takes the
          // expected type from the declared variable.
          __challengeDetails = savedStateHandle["challengeDetails"]
        } else {
          throw UnsupportedOperationException(MemberChallengeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__challengeDetails == null) {
          throw IllegalArgumentException("Argument \"challengeDetails\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"challengeDetails\" is missing and does not have an android:defaultValue")
      }
      return ChallengeDetailFragmentArgs(__challengeDetails)
    }
  }
}
