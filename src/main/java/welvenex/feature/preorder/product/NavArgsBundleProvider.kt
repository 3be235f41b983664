/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) {
            return args
        }

        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
