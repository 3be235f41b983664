/*
 * Carries the one deleteAccountSteps navigation argument for the delete-account screens and moves
 * it into and out of a Bundle or a SavedStateHandle under the key "deleteAccountSteps". The
 * to-methods write the value and the from-methods read it back; both readers fall back to
 * FIRST_STEP when the key is absent, so writing then reading gives back an equal object.
 */
package com.welvenex.profile.deleteaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Holds the step; with no argument given it is FIRST_STEP, and as a data class two instances with
 * the same step compare equal.
 */
data class DeleteAccountFragmentArgs(
    val deleteAccountSteps: DeleteAccountSteps = DeleteAccountSteps.FIRST_STEP
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // DeleteAccountSteps is a Kotlin enum, and every enum is Serializable but not Parcelable,
        // so this check fails and the value is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
            result.putParcelable("deleteAccountSteps", this.deleteAccountSteps as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
            result.putSerializable("deleteAccountSteps", this.deleteAccountSteps as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same type test as toBundle, so the enum value is set as a Serializable.
        if (Parcelable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
            result.set("deleteAccountSteps", this.deleteAccountSteps as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
            result.set("deleteAccountSteps", this.deleteAccountSteps as Serializable)
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteAccountFragmentArgs {
            // Points the bundle at this class's loader before any read, so the stored enum is
            // deserialized with a loader that can resolve DeleteAccountSteps.
            bundle.classLoader = DeleteAccountFragmentArgs::class.java.classLoader
            val __deleteAccountSteps: DeleteAccountSteps?
            if (bundle.containsKey("deleteAccountSteps")) {
                if (Parcelable::class.java.isAssignableFrom(DeleteAccountSteps::class.java) || Serializable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
                    __deleteAccountSteps = bundle["deleteAccountSteps"] as DeleteAccountSteps?
                    if (__deleteAccountSteps == null) {
                        throw IllegalArgumentException("Argument \"deleteAccountSteps\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeleteAccountSteps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __deleteAccountSteps = DeleteAccountSteps.FIRST_STEP
            }
            return DeleteAccountFragmentArgs(__deleteAccountSteps)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeleteAccountFragmentArgs {
            var __deleteAccountSteps: DeleteAccountSteps?
            if (savedStateHandle.contains("deleteAccountSteps")) {
                if (Parcelable::class.java.isAssignableFrom(DeleteAccountSteps::class.java) || Serializable::class.java.isAssignableFrom(DeleteAccountSteps::class.java)) {
                    // The typed get takes its type from the declared DeleteAccountSteps? variable.
                    __deleteAccountSteps = savedStateHandle["deleteAccountSteps"]
                    if (__deleteAccountSteps == null) {
                        throw IllegalArgumentException("Argument \"deleteAccountSteps\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DeleteAccountSteps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __deleteAccountSteps = DeleteAccountSteps.FIRST_STEP
            }
            return DeleteAccountFragmentArgs(__deleteAccountSteps)
        }
    }
}
