/*
 * A base fragment that passes its layout resource to Fragment for inflation.
 */
package welvenex.common.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(
    @LayoutRes layout: Int
) : Fragment(layout)
