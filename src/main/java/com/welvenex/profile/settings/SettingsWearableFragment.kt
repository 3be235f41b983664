/*
 * Shows the watch settings list and rebuilds it whenever the view is created, a capability change
 * arrives or the switch is toggled. populateViews builds the top, watch and bottom items plus a
 * spacer and an image, hands them to the injected adapter and shows the content state. The watch
 * section reads Constants: a switch row bound to profileViewModel when a watch with the app is in
 * range, otherwise a disabled row and a download button. The capability listener is registered in
 * onResume and removed in onPause, so changes only trigger rebuilds while the fragment is resumed.
 * The button sends a Play Store view intent to the first watch node without the app, falling back
 * to a web URL.
 */
package com.welvenex.profile.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ButtonDelegate
import com.welvenex.delegates.delegates.ImageItem
import com.welvenex.delegates.delegates.ListItem
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.items.ButtonItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Wearable
import com.google.android.wearable.intent.RemoteIntent
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The fragment itself is the capability listener, so the same instance can be added in onResume
 * and removed by reference in onPause.
 */
class SettingsWearableFragment : BaseProfileListLceFragment(), CapabilityClient.OnCapabilityChangedListener {

    private val profileViewModel by inject<ProfileViewModel>()
    private val screenTracker by inject<ScreenTracker>()
    private val adapter by inject<EhDelegatesAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lceContent.setBackgroundResource(R.color.white_two)
        toolbar?.title = getString(R.string.wearable_title)
        adapter.addDelegates(ListItemDelegate())
        // Routes item and button clicks from the adapter to onAction.
        adapter.setActionCallback(this)
        // The injected adapter must also be a RecyclerView.Adapter at runtime, or this cast throws
        // ClassCastException.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        populateViews()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        // The capability name must match the one passed to removeListener in onPause, or this
        // registration is never undone.
        Wearable.getCapabilityClient(requireActivity()).addListener(
            this,
            "verify_remote_ehApp_wear_app"
        )
    }

    override fun onPause() {
        super.onPause()
        Wearable.getCapabilityClient(requireActivity()).removeListener(this, "verify_remote_ehApp_wear_app")
    }

    /**
     * The received info is ignored; the list is rebuilt from the current Constants state.
     */
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        populateViews()
    }

    private fun populateViews() {
        val items = mutableListOf<AdapterDelegateItem>().apply {
            addAll(getTopItems())
            addAll(getWearItems())
            addAll(getBottomItems())
            // The spacer uses the same colour as the background set in onViewCreated, so it blends
            // into it.
            add(SpaceItem("medium", ContextCompat.getColor(binding.recyclerView.context, R.color.white_two)))
            add(
                ImageItem(
                    drawableResId = R.drawable.im_google_wear
                )
            )
        }
        adapter.setItems(items)
        showLceContent()
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Used as a statement without else, so any other action type is ignored.
        when (action) {
            is ListItemDelegate.Action.ClickAction -> toggleWearable(action.item)
            is ButtonDelegate.Action.ClickButton -> openPlayStoreOnWearDeviceWithoutApp()
        }
    }

    private fun toggleWearable(item: ListItem) {
        // Stores the inverse of the row's current switch state, then rebuilds so the new row reads
        // the value back from isWearableEnabled.
        profileViewModel.setWearableEnabled(!item.switchOn)
        populateViews()
    }

    private fun getWearItems(): List<AdapterDelegateItem> {
        // For example, a connected watch lacking the app gives the disabled row plus button; once
        // the app is in range, a rebuild shows the switch row instead.
        return if (Constants.isWearableDeviceWithAppInConnectionRange()) {
            listOf(
                ListItem(
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_watch_24),
                    label = getString(R.string.profile_settings_wearable_title),
                    description = getString(R.string.profile_settings_wearable_description),
                    showSwitch = true,
                    switchOn = profileViewModel.isWearableEnabled()
                )
            )
        } else {
            arrayOf(
                ListItem(
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_watch_24),
                    label = getString(R.string.wearable_paired_watch),
                    description = getString(R.string.wearable_app_description),
                    isClickable = false
                ),
                ButtonItem(getString(R.string.wearable_download_prompt),  ContextCompat.getColor(requireContext(), R.color.white))
            ).toList()
        }
    }

    private fun openPlayStoreOnWearDeviceWithoutApp() {
        // Nothing happens when no watch is connected.
        if (Constants.isAnyWearableDeviceConnected()) {
            // Set up handler and listener for the result of the request to the remote wear device
            val resultReceiver = object : ResultReceiver(Handler()) {
                // The result is only logged; an unexpected code logs a text message and nothing is
                // thrown.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    Timber.d(
                        when (resultCode) {
                            RemoteIntent.RESULT_OK -> "Play Store Request to Wear device successful"
                            RemoteIntent.RESULT_FAILED -> "Play Store Request Failed. Wear device(s) may not support Play Store, that is, the Wear device may be version 1.0."
                            else -> "throw IllegalStateException (unexpected result)"
                        }
                    )
                }
            }

            // Create market and web urls pointing to the app
            val marketUri = "market://details?id=" + requireActivity().packageName
            val marketIntent = getEhWearGooglePlayIntent(marketUri)

            val appUri = "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
            val appIntent = getEhWearGooglePlayIntent(appUri)

            // The market URI is tried first; an ActivityNotFoundException retries with the web URL
            // on the same node.
            try {
                // first() throws NoSuchElementException if wearNodesWithoutApp is empty.
                RemoteIntent.startRemoteActivity(
                    requireContext(),
                    marketIntent,
                    resultReceiver,
                    Constants.wearNodesWithoutApp.first().id
                )
            } catch (anfe: ActivityNotFoundException) {
                RemoteIntent.startRemoteActivity(
                    requireContext(),
                    appIntent,
                    resultReceiver,
                    Constants.wearNodesWithoutApp.first().id
                )
            }
        }
    }

    /**
     * Both the market and web URIs are wrapped as browsable ACTION_VIEW intents.
     */
    private fun getEhWearGooglePlayIntent(uri: String): Intent {
        return Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(uri))
    }
}
