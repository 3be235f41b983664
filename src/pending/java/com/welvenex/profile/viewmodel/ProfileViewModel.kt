package com.welvenex.profile.viewmodel

import welvenex.core.model.MemberModel
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * A blank dateOfBirth maps to an empty string; any other value must be an ISO date-time, as
 * "1990-05-01T00:00:00" becomes "1990-05-01", or parsing throws.
 */
fun MemberModel.toProfileSettingsState(): ProfileSettingsState {

    return ProfileSettingsState(
        firstName = firstName,
        lastname = lastName,
        email = email,
        country = homeCountryCode.toUpperCase(Locale.ROOT).let { Locale("", it).displayCountry },
        dateOfBirth = if (dateOfBirth.isBlank()) ""
        else LocalDate.parse(
            dateOfBirth,
            DateTimeFormatter.ISO_LOCAL_DATE_TIME
        ).format(DateTimeFormatter.ISO_LOCAL_DATE),
        currencyCode = balance.currency,
        countryCode = homeCountryCode,
        vip = vip,
        staff = staff,
        isStudent = student,
    )
}
