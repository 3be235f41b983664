/*
 * Pairs a country's name with a flag id and two code strings.
 */
package com.welvenex.common.util

data class CountryNameWithItsCode(
    val countryFlagId: Int,
    val countryName: String,
    val countryCode: String,
    val actualCountryCode: String,
)
