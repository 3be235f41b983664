/*
 * Returns the host activity on each call via requireActivity, which throws if the fragment is
 * detached.
 */
package se.welvenex.app.fragments.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
