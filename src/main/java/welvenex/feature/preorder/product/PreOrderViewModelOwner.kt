/*
 * Returns the fragment's host activity, so its view model store can be used; requireActivity
 * throws if detached.
 */
package welvenex.feature.preorder.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PreOrderViewModelOwner(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
