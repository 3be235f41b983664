/*
 * Holds the profile screen's editable fields and member flags, kept as two copies so the view
 * model can detect unsaved edits.
 */
package com.welvenex.profile.viewmodel

import android.net.Uri

data class ProfileSettingsState(
    var profileImage: Uri? = null,
    var firstName: String?,
    var lastname: String?,
    var email: String?,
    var dateOfBirth: String?,
    val country: String?,
    val currencyCode: String?,
    val countryCode: String?,
    val vip: Boolean,
    val staff: Boolean,
    val isStudent: Boolean,
)
