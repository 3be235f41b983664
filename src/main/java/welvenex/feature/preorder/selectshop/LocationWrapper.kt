/*
 * Holds an optional device location, which is null when none is given.
 */
package welvenex.feature.preorder.selectshop

import android.location.Location

data class LocationWrapper(val location: Location? = null)
