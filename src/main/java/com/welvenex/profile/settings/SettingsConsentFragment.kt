/*
 * Shows the member's consent settings as a list of switch rows, rebuilt from each member model the
 * repository emits, and turns a switch tap into a patch of the matching member property. Taps
 * reach onAction through the adapter callback. The row label picks which property to patch, and
 * the stored value is the inverse of the state the row was drawn with. The cookie header row opens
 * a web page instead. Tapping a switch puts the screen into its loading state, and only the next
 * populateViews call returns it to content.
 */
package com.welvenex.profile.settings

import android.os.Bundle
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.Header4Delegate
import com.welvenex.delegates.delegates.ListItem
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.items.Header4Item
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.delegates.TitleForSettingsItemDelegate
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.welvenex.webwrapper.webActivityIntent
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.PatchAddOp
import io.reactivex.BackpressureStrategy
import org.koin.android.ext.android.inject

/**
 * Is a list fragment built on the profile list-with-loading base, and also serves as the adapter's
 * action callback.
 */
class SettingsConsentFragment :
    BaseProfileListLceFragment() {

    private val profileViewModel by inject<ProfileViewModel>()
    private val screenTracker by inject<ScreenTracker>()
    private val memberRepo by inject<MemberRepo>()
    /**
     * The same injected adapter both gets the delegates and is set on the RecyclerView, so
     * populateViews and onAction work on one instance.
     */
    private val adapter by inject<EhDelegatesAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lceContent.setBackgroundResource(R.color.off_white)
            loadingHolder.root.setBackgroundResource(R.color.off_white)
            // The toolbar is nullable here, so the colour and title are only applied when it
            // exists.
            toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
            toolbar?.title =
                getString(R.string.profile_page_navigate_to_privacy_settings_label)
        }

        // Sends item actions from every delegate to onAction below. Without this call, tapping a
        // switch does nothing.
        adapter.setActionCallback(this)
        adapter.addDelegates(
            ListItemDelegate(R.layout.item_list_privacy_settings_delegate),
            TitleForSettingsItemDelegate(),
            Header4Delegate()
        )
        // The cast throws at runtime if the injected adapter is not a RecyclerView.Adapter.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // LATEST keeps only the newest member model if emissions outrun the observer, and each
        // emission rebuilds the whole list. Observing with the view's lifecycle owner ties the
        // subscription to the view's lifecycle.
        memberRepo.getMemberModelObservable()
            .toLiveData(BackpressureStrategy.LATEST)
            .observeNonNull(viewLifecycleOwner, ::populateViews)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the cookie web page tracks the screen again.
        screenTracker.trackScreen(this)
    }

    /**
     * Turns a dimension resource into whole pixels for the current display.
     */
    private fun getPx(@DimenRes dimenRes: Int): Int =
        requireContext().resources.getDimensionPixelSize(dimenRes)

    /**
     * Replaces the adapter's entire item list on each member emission and then switches from
     * loading to content. This ends the loading state that toggleMemberAttribute starts.
     */
    private fun populateViews(memberModel: MemberModel) {
        // The order is: location, marketing push, Facebook, Google, then the cookie header between
        // two inset dividers. Spacer pairs separate the rows.
        adapter.setItems(arrayListOf<AdapterDelegateItem>().apply {
            // Location based offerings
            addAll(spaceItem)
            add(
                ListItem(
                    label = getString(R.string.consent_location_title),
                    description = getString(R.string.profile_settings_location_based_offers_description),
                    showSwitch = true,
                    switchOn = memberModel.allowPositionTracking,
                    labelTextSize = 17,
                    descriptionTextSize = 15
                )
            )
            addAll(spaceItem)

            // Divider
            add(DividerItem(ContextCompat.getColor(requireContext(), R.color.white_four)))
            addAll(spaceItem)

            // Offers and news
            add(
                ListItem(
                    label = getString(R.string.consent_notification_title),
                    description = getString(R.string.profile_settings_marketing_push_description),
                    showSwitch = true,
                    switchOn = memberModel.allowMarketingPush,
                    labelTextSize = 17,
                    descriptionTextSize = 15
                )
            )
            addAll(spaceItem)

            // Divider
            add(DividerItem(ContextCompat.getColor(requireContext(), R.color.white_four)))
            // The Facebook and Google switches below compare with true, so both null and false
            // show the switch as off.
            addAll(spaceItem)

            // Facebook Tracking
            add(
                ListItem(
                    label = getString(R.string.consent_facebook_toggle_title),
                    description = getString(R.string.consent_facebook_toggle_body),
                    showSwitch = true,
                    switchOn = memberModel.allowFacebookTracking == true,
                    labelTextSize = 17,
                    descriptionTextSize = 15
                )
            )
            addAll(spaceItem)

            // Divider
            add(DividerItem(ContextCompat.getColor(requireContext(), R.color.white_four)))
            addAll(spaceItem)

            // Google Tracking
            add(
                ListItem(
                    label = getString(R.string.consent_google_toggle_title),
                    description = getString(R.string.consent_google_toggle_body),
                    showSwitch = true,
                    switchOn = memberModel.allowGoogleAnalyticsTracking == true,
                    labelTextSize = 17,
                    descriptionTextSize = 15
                )
            )
            addAll(spaceItem)

            // Divider
            add(
                DividerItem(
                    ContextCompat.getColor(requireContext(), R.color.white_four),
                    getPx(R.dimen.material_baseline_grid_x2),
                    getPx(R.dimen.material_baseline_grid_x2)
                )
            )

            // Cookies Header
            add(
                Header4Item(
                    text = getString(R.string.consent_cookies_policy),
                    backgroundColorInt = ContextCompat.getColor(requireContext(), R.color.off_white)
                )
            )

            // Divider
            add(
                DividerItem(
                    ContextCompat.getColor(requireContext(), R.color.white_four),
                    getPx(R.dimen.material_baseline_grid_x2),
                    getPx(R.dimen.material_baseline_grid_x2)
                )
            )
            // Ends the list with a spacer pair after the last divider.
            addAll(spaceItem)
        })
        showLceContent()
    }

    /**
     * Header clicks open the cookie policy page. List item clicks are routed by label text.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            // Handle cookie policy link
            is Header4Delegate.Action.ClickAction -> {
                startActivity(requireContext().webActivityIntent("https://coffee-shop.example/cookie-policy/"))
            }
            // Update corresponding property when a toggle is switched
            is ListItemDelegate.Action.ClickAction -> {
                // Routes by comparing the row's shown label with the localized title strings. If
                // the label matches none of them, nothing is patched.
                when (action.item.label) {
                    getString(R.string.consent_notification_title) -> {
                        profileViewModel.logEventNotificationChange(
                            action.item.switchOn
                        )
                        toggleMemberAttribute(action.item, MemberModel::allowMarketingPush.name)
                    }
                    getString(R.string.consent_location_title) ->
                        toggleMemberAttribute(action.item, MemberModel::allowPositionTracking.name)
                    getString(R.string.consent_facebook_toggle_title) -> {
                        toggleMemberAttribute(
                            action.item,
                            MemberModel::allowFacebookTracking.name
                        )
                        // Passes the new state, which is the inverse of what the row showed when
                        // tapped.
                        profileViewModel.setFacebookTracking(!action.item.switchOn, true)
                    }
                    getString(R.string.consent_google_toggle_title) -> {
                        toggleMemberAttribute(
                            action.item,
                            MemberModel::allowGoogleAnalyticsTracking.name
                        )
                        // Logs the new state, which is the inverse of the tapped row's switchOn.
                        profileViewModel.logEventGoogleMarketingToggle(
                            !action.item.switchOn
                        )
                    }
                }
            }
        }
    }

    /**
     * The subject is a MemberModel property name used as the patch path. For example, a marketing
     * row drawn with switchOn = true patches path "allowMarketingPush" with value "false".
     */
    private fun toggleMemberAttribute(item: ListItem, subject: String) {
        // Shows the loading state before the patch is sent. The screen stays in this state until
        // the next member emission calls populateViews.
        showLceLoading()
        profileViewModel.patchMember(
            PatchAddOp(
                value = (!item.switchOn).toString(),
                path = subject
            )
        )
    }

    /**
     * Builds a fresh list of two small off-white spacers on every read, so each addAll adds two
     * new items.
     */
    private val spaceItem
        get() = arrayListOf<AdapterDelegateItem>().also { list ->
            repeat(2) {
                list.add(
                    SpaceItem(
                        "tiny",
                        ContextCompat.getColor(requireContext(), R.color.off_white)
                    )
                )
            }
        }
}
