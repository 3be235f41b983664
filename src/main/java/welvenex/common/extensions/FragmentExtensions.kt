/*
 * Guards Navigation Component calls from a fragment so that a navigate runs only while that
 * fragment is still the controller's current destination. Both navigate helpers set and clear the
 * shared IsCurrentlyNavigating flag around the check, and mayNavigate records the destination id
 * in the view's tag.
 */
package welvenex.common.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import welvenex.common.android.ui.R
import timber.log.Timber

fun Fragment.safeNavigate(directions: NavDirections) {
    // A call made while another guarded navigate is running is dropped, not queued.
    if (IsCurrentlyNavigating.isCurrentlySafeNavigating) return

    IsCurrentlyNavigating.isCurrentlySafeNavigating = true
    if (mayNavigate()) {
        findNavController().navigate(directions)
    }
    IsCurrentlyNavigating.isCurrentlySafeNavigating = false
}

fun Fragment.safeNavigateWithOption(directions: NavDirections, option: NavOptions) {
    if (IsCurrentlyNavigating.isCurrentlySafeNavigating) return

    IsCurrentlyNavigating.isCurrentlySafeNavigating = true
    if (mayNavigate()) {
        findNavController().navigate(directions, option)
    }
    IsCurrentlyNavigating.isCurrentlySafeNavigating = false
}

fun Fragment.mayNavigate(): Boolean {
    val currentDestination = findNavController().currentDestination?.id
    // With no tag stored yet, this falls back to the current destination, so the first check
    // passes and stores it. A later mismatch means navigation has already left this fragment.
    val markedDestination = view?.getTag(R.id.tag_navigation_destination_id) ?: currentDestination
    return when (currentDestination == markedDestination) {
        true -> {
            // Mark the current destination
            view?.setTag(
                R.id.tag_navigation_destination_id,
                markedDestination
            )
            true
        }

        false -> {
            Timber.d("FragmentExtensions - May not navigate: Current destination is not the current fragment.")
            false
        }
    }
}
