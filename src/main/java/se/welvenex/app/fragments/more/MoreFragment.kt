/*
 * Builds the "more" tab as one RecyclerView driven by a delegates adapter. onViewCreated registers
 * four delegates, makes this fragment their action callback and then fills the list through
 * populateViews. Clicks come back through onAction, which dispatches on the action type. Taps on
 * description rows are then routed by comparing the row's text with string resources, so the
 * labels used when building items and when handling clicks must stay identical. The developer-mode
 * preference is read in two places: it adds an extra row to the list and decides what a tap on the
 * version row does, and unlocking it writes the preference and restarts the process after a delay.
 */
package se.welvenex.app.fragments.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.map.activity.shopsMapActivityIntent
import com.welvenex.profile.delegates.AppVersionDelegate
import com.welvenex.profile.delegates.AppVersionItem
import com.welvenex.profile.delegates.DescriptionWithImageDelegate
import com.welvenex.profile.delegates.DescriptionWithImageItem
import com.welvenex.profile.delegates.MapNavigationDelegate
import com.welvenex.profile.delegates.MapNavigationItem
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.processphoenix.ProcessPhoenix

import welvenex.common.extensions.hide
import welvenex.common.ui.withBottomInset
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.EhBuildConfig
import welvenex.core.analytics.ScreenTracker
import welvenex.core.prefs.EhPrefs
import welvenex.feature.preorder.CouponShopActivity
import welvenex.feature.preorder.challenge.AllChallengesActivity

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

import se.welvenex.app.R
import se.welvenex.app.utils.DevModeHelper

class MoreFragment : BaseMoreLceFragment() {

    /**
     * Delegates are registered on this injected adapter in onViewCreated before populateViews sets
     * any items.
     */
    private val adapter: EhDelegatesAdapter by inject()
    private val buildConfig: EhBuildConfig by inject()
    private val screenTracker: ScreenTracker by inject()
    private val prefs: EhPrefs by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same off-white as the spacer and header items, so the content area and the rows
        // share one background.
        binding.lceContent.setBackgroundResource(R.color.off_white)

        // Apply Window Insets
        withTopInset(binding.recyclerView) { topInset ->
            binding.recyclerView.topPadding = topInset
        }

        // The bottom inset is read from the root view but applied as list padding, so the last row
        // can scroll clear of the system bars.
        withBottomInset(view) { bottomInset ->
            binding.recyclerView.bottomPadding = bottomInset
        }

        // Hidden because the insets are applied directly to the list padding above.
        paddingHolder?.hide()

        adapter
            .addDelegates(
                TextHeaderDelegate(),
                MapNavigationDelegate(),
                DescriptionWithImageDelegate(),
                AppVersionDelegate(buildConfig)
            )
        // Every click raised by the registered delegates is routed to onAction below.
        adapter.setActionCallback(this)

        // The cast is needed because the injected property is typed as EhDelegatesAdapter, not as
        // a RecyclerView adapter.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // The list is built only here, so the developer-mode row reflects the flag at the time the
        // view was created; after unlocking, the process restart rebuilds it.
        populateViews()
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so the screen is reported each time it returns to the foreground,
        // not only on creation.
        screenTracker.trackScreen(this)
    }

    private fun populateViews() {
        // The order of additions is the display order: spacer, title, spacer, map row, FAQ,
        // contacts, terms, optional developer settings, then the version row.
        val items = mutableListOf<AdapterDelegateItem>()

        items += SpaceItem(
            "tiny",
            ContextCompat.getColor(binding.recyclerView.context, R.color.off_white)
        )

        items += TextHeaderItem(
            title = getString(R.string.bottom_more_tab_title),
            titleSize = 26f,
            backGroundColor = R.color.off_white,
            style = R.style.H1
        )

        items += SpaceItem(
            "tiny",
            ContextCompat.getColor(binding.recyclerView.context, R.color.off_white)
        )

        items += MapNavigationItem()

        items += DescriptionWithImageItem(
            description = getString(R.string.profile_support_faq),
            backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.off_white),
            imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_faq),
            drawableBackground = R.drawable.bg_circle_profile_screen_icons
        )

        items += DescriptionWithImageItem(
            description = getString(R.string.profile_support_contacts),
            backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.off_white),
            imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_contact_us),
            drawableBackground = R.drawable.bg_circle_profile_screen_icons
        )

        items += DescriptionWithImageItem(
            description = getString(R.string.msisdn_membership_terms_text),
            backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.off_white),
            imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_terms_conditions),
            drawableBackground = R.drawable.bg_circle_profile_screen_icons
        )

        // Comparing with true makes a null value behave the same as false.
        if (prefs.DEVELOPER_MODE == true) {
            items += DescriptionWithImageItem(
                description = getString(R.string.profile_developer_settings_title),
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.off_white),
                imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_developer_settings),
                drawableBackground = R.drawable.bg_circle_profile_screen_icons
            )
        }

        items += AppVersionItem()

        // Replaces the whole list in one call.
        adapter.setItems(items)
    }

    /**
     * Actions that match no branch are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is MapNavigationDelegate.Action.ClickAction -> handleMapClick()
            is DescriptionWithImageDelegate.Action.ClickAction -> handleItemClick(action)
            is AppVersionDelegate.Action.ClickAction -> handleAppVersionClick()
        }
    }

    private fun handleMapClick() {
        startActivity(requireContext().shopsMapActivityIntent())
    }

    /**
     * Rows carry no id, so each branch compares the tapped description with a localized string.
     * Changing a string resource, or giving two rows the same text, changes which branch runs. The
     * first match wins, and text that matches nothing does nothing.
     */
    private fun handleItemClick(action: DescriptionWithImageDelegate.Action.ClickAction) {
        when {
            action.item.description == getString(R.string.profile_support_faq) -> {
                val url = "eh://app.myespressohouse.com/faq"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            action.item.description == getString(R.string.profile_support_contacts) -> {
                HelperFunctions.handleContactSupport(requireContext())
            }

            action.item.description == getString(R.string.msisdn_membership_terms_text) -> {
                val url = Constants.Intents.MEMBERSHIP_TERMS.uri
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Unlike the other branches, this one is started with startActivityForResult and
                // REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE)
            }

            action.item.description == getString(R.string.profile_developer_settings_title) -> {
                val url = Constants.ProfileIntents.DEV_SETTINGS.uri
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            action.item.description == getString(R.string.couponshop_navigationbar_title) -> {
                // Launched through the host activity rather than through the fragment.
                requireActivity().startActivity(CouponShopActivity.startIntent(requireContext()))
            }

            action.item.description == getString(R.string.challenges_collection_title) -> {
                startActivity(AllChallengesActivity.startIntent(requireContext(), showCompleted = false))
            }
        }
    }

    /**
     * If developer mode is already on, this only shows a toast; otherwise it opens a password
     * dialog that can enable the mode.
     */
    private fun handleAppVersionClick() {
        val isDeveloper = prefs.DEVELOPER_MODE

        if (isDeveloper == true) {
            Toast.makeText(requireContext(), getString(R.string.dev_mode_already_dev), Toast.LENGTH_LONG).show()
        }
        else {
            // Declared before assignment so the positive-button lambda can capture it and read the
            // text field from the dialog's own views. A missing field or empty text yields an
            // empty string.
            var dialog: AlertDialog? = null
            dialog = EhDialog.createDevModeDialog(
                context = requireContext(),
                title = getString(R.string.dev_mode_dialog_title),
                body = getString(R.string.dev_mode_dialog_text),
                positiveActionButtonText = requireContext().getString(R.string.general_ok_text),
                positiveActionButtonClickListener = { _, _ ->
                    val devModePassword = dialog?.findViewById<TextInputEditText>(R.id.textInputEditText)?.text?.toString() ?: ""
                    if (devModePassword == DevModeHelper.getModeValue(requireContext())) {
                        // Runs only when the typed text equals the value from DevModeHelper; on a
                        // mismatch the click does nothing here.
                        Toast.makeText(requireContext(), getString(R.string.dev_mode_enabled), Toast.LENGTH_LONG).show()
                        prefs.DEVELOPER_MODE = true
                        // The flag is stored first. After 3000 ms the process is restarted through
                        // ProcessPhoenix, so the app relaunches with developer mode on.
                        Handler().postDelayed(
                            {
                                ProcessPhoenix.triggerRebirth(activity)
                            },
                            3000
                        )
                    }
                },
                negativeActionButtonText = requireContext().getString(R.string.general_cancel_text),
                negativeActionButtonClickListener = { dialogInterface, _ -> dialogInterface.dismiss() }
            )
            // Shown only after the assignment, so the captured reference is set before any button
            // can be tapped.
            dialog.show()
        }
    }

    companion object {
        /**
         * Request code passed with the membership terms intent.
         */
        const val REQUEST_CODE = 4578
    }
}
