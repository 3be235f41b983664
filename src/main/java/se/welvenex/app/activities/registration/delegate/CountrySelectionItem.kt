/*
 * Wraps a country for the selection list and uses only its name as the comparison id, so entries
 * with the same name but different codes share one id.
 */
package se.welvenex.app.activities.registration.delegate

import com.welvenex.common.util.CountryNameWithItsCode
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class CountrySelectionItem(val countryNameWithItsCode: CountryNameWithItsCode): AdapterDelegateItem {
    override fun comparisonId() = countryNameWithItsCode.countryName

}
