/*
 * Names the two delete-account stages passed between screens as a navigation argument.
 */
package com.welvenex.profile.deleteaccount

enum class DeleteAccountSteps {
    FIRST_STEP,
    SECOND_STEP
}
