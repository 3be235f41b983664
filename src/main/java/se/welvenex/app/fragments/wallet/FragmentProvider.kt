/*
 * Wraps a fragment as a function returning that same instance.
 */
package se.welvenex.app.fragments.wallet

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
