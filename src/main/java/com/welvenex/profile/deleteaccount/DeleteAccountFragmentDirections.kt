/*
 * Builds the navigation action from the delete-account screen to its step-two destination. It
 * packs a DeleteAccountSteps value under "deleteAccountSteps", the same key
 * DeleteAccountFragmentArgs reads.
 */
package com.welvenex.profile.deleteaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welvenex.profile.R
import java.io.Serializable

/**
 * The private constructor means actions come only from the companion factory.
 */
class DeleteAccountFragmentDirections private constructor() {
  private data class ActionDeleteAccountFragmentToDeleteAccountFragmentStepTwo(
    val deleteAccountSteps: DeleteAccountSteps = DeleteAccountSteps.FIRST_STEP
  ) : NavDirections {
    override val actionId: Int = R.id.action_deleteAccountFragment_to_deleteAccountFragmentStepTwo

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
        result.putParcelable("deleteAccountSteps", this.deleteAccountSteps as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
        result.putSerializable("deleteAccountSteps", this.deleteAccountSteps as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * Defaults to FIRST_STEP, so callers who want the second step must pass SECOND_STEP
     * explicitly.
     */
    fun actionDeleteAccountFragmentToDeleteAccountFragmentStepTwo(deleteAccountSteps: DeleteAccountSteps =
        DeleteAccountSteps.FIRST_STEP): NavDirections =
        ActionDeleteAccountFragmentToDeleteAccountFragmentStepTwo(deleteAccountSteps)
  }
}
