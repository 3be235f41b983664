/*
 * Shows developer settings as a list with the shared top and bottom items, a row naming the active
 * backend, the latest logged deep link and the device id. onViewCreated wires the injected
 * delegates adapter to the recycler view before populateViews fills it. onAction opens the backend
 * picker when the backend row is tapped.
 */
package com.welvenex.profile.developersettings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ListItem
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.items.Body1Item
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.inject

class DeveloperSettingsFragment : BaseProfileListLceFragment() {

    private val prefs: EhPrefs by inject()
    private val adapter: EhDelegatesAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lceContent.setBackgroundResource(R.color.white_two)
        toolbar?.title = getString(R.string.profile_developer_settings_title)

        adapter.addDelegates(ListItemDelegate())
        adapter.setActionCallback(this) // Receive adapter actions here

        with(binding.recyclerView) {
            // Inside with, a bare adapter would mean the recycler view's own property, so the
            // qualified this is needed to reach the injected field.
            adapter = this@DeveloperSettingsFragment.adapter as RecyclerView.Adapter<*>
        }

        populateViews()
    }

    private fun populateViews() {
        val delegateItems = mutableListOf<AdapterDelegateItem>()
        delegateItems.addAll(getTopItems())

        val selectBackendTitle = getString(R.string.select_backend_title)
        // Maps the stored url to a Backends name; a missing or unmatched url falls back to the
        // PROD name.
        val currentBackend = Constants.Backends.values().find { it.url == prefs.CURRENT_BACKEND }?.name
            ?: Constants.Backends.PROD.name
        val selectBackendSubtitle = getString(R.string.current_backend, currentBackend)

        val selectBackendItem = ListItem(
            null,
            selectBackendTitle,
            selectBackendSubtitle
        )

        delegateItems.add(selectBackendItem)
        delegateItems.addAll(getBottomItems())
        delegateItems.add(
            Body1Item(
                "Latest non-null deep link logged:\n${prefs.LATEST_DEEP_LINK ?: "[none]"}"
            )
        )
        delegateItems.add(ListItem(null, "Device Id", prefs.DEVICEID))

        // Nothing in this fragment calls populateViews again, so the backend subtitle keeps the
        // value it had at view creation after a new backend is picked.
        adapter.setItems(delegateItems)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ListItemDelegate.Action.ClickAction -> {
                // Clicks are matched by label text, so the backend row is recognized only while
                // its label equals the select_backend_title string that it was built with.
                when (action.item.label) {
                    getString(R.string.select_backend_title) -> {
                        // Show a dialog for changing the backend
                        SelectBackendFragment().show(childFragmentManager, "select_backend")
                    }
                }

            }
        }
    }
}
