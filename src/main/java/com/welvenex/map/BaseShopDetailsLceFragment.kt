/*
 * Serves as a base for shop-detail screens built on a shared layout that switches between a
 * recycler list and a loading holder. onViewCreated wires the toolbar's back navigation, applies
 * the top inset as padding, and forwards order-button taps to orderButtonCallback, which owners
 * may replace. _binding must already be assigned when onViewCreated reaches this class, because
 * the shared helpers read it through binding.
 */
package com.welvenex.map

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.welvenex.map.databinding.FragmentMapLceBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.error.showError
import org.jetbrains.anko.topPadding

abstract class BaseShopDetailsLceFragment(
    @LayoutRes layoutRes: Int = R.layout.fragment_map_lce
) : BaseFragment(layoutRes), AdapterDelegateAction.Callback {

    protected var _binding: FragmentMapLceBinding? = null
    /**
     * Throws NullPointerException if used before _binding is assigned or after it is cleared.
     */
    protected val binding get() = _binding!!

    var toolbar: Toolbar? = null
    var paddingHolder: View? = null
    var orderButtonCallback: () -> Unit = {}

    fun showLceLoading() {
        binding.recyclerView.hide()
        binding.loadingHolder.show()
    }

    fun showLceContent() {
        binding.recyclerView.show()
        binding.loadingHolder.hide()
    }

    /**
     * The list stays visible in the error state, so previously loaded rows remain on screen beside
     * the shown error.
     */
    fun showLceError(t: Throwable) {
        binding.recyclerView.show()
        binding.loadingHolder.hide()
        showError(t)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        // The inset lands on paddingHolder as top padding; nothing happens if the layout has no
        // view with that id.
        withTopInset(view) { paddingHolder?.topPadding = it }

        toolbar?.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.orderButton.setOnClickListener { orderButtonCallback() }
    }
}
