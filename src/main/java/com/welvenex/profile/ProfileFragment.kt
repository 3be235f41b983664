/*
 * Shows the member's profile screen as a RecyclerView list and turns taps on its rows into
 * navigation, external intents or a logout that restarts the app. onViewCreated sets up the
 * toolbar and adapter and starts the member and campaign fetches. onResume subscribes to both
 * streams combined, stores the latest state and rebuilds the list, while a message subscription
 * rebuilds it again so the messages icon follows the unread state. Row taps come back through
 * onAction and are told apart by the row's displayed text. profileViewState is written by the data
 * subscription and read by populateViews, so it must be set before any rebuild.
 */
package com.welvenex.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.LoginUtils
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.IconAndTextDelegate
import com.welvenex.delegates.items.IconAndTextItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.events.EventViewModel
import com.welvenex.messaging.activities.MessagingActivity
import com.welvenex.messaging.viewmodels.MessagingViewModel
import com.welvenex.profile.delegates.DescriptionDelegate
import com.welvenex.profile.delegates.LinkCardDelegate
import com.welvenex.profile.delegates.ProfileDelegate
import com.welvenex.profile.delegates.ProfileItem
import com.welvenex.webwrapper.webActivityIntent
import com.jakewharton.processphoenix.ProcessPhoenix
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from

import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.withBottomInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.WearableCommunication
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.CampaignsRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.CampaignModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables

import org.jetbrains.anko.bottomPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Registered as the adapter's action callback in onViewCreated, so every row tap in the list
 * arrives at onAction.
 */
class ProfileFragment : BaseProfileLceFragment() {

    /** Request code for onActivityResult when returning from the profile settings screen */
    private val profileSettingsRequestCode = 1245

    private val screenTracker by inject<ScreenTracker>()
    private val eventLogger by inject<EventLogger>()

    private val wearableCommunication by inject<WearableCommunication>()

    private val memberRepo by inject<MemberRepo>()
    private val campaignRepo by inject<CampaignsRepo>()
    private val adapter by inject<EhDelegatesAdapter>()
    private val eventViewModel by inject<EventViewModel>()
    /**
     * sharedViewModel takes the ViewModel from the host activity, so unread state is shared with
     * other fragments of that activity.
     */
    private val messagingViewModel: MessagingViewModel by sharedViewModel()
    private val prefs by inject<EhPrefs>()

    override var bottomPadding: Int = 0

    /**
     * Data class equality compares both fields, which lets distinctUntilChanged in getData drop a
     * state equal to the one before it.
     */
    private data class ProfileViewState(val memberModel: MemberModel, val campaignsList: List<CampaignModel>)

    /**
     * Set only inside the onResume subscription; populateViews reads it, and reading it before the
     * first emission would throw UninitializedPropertyAccessException.
     */
    private lateinit var profileViewState: ProfileViewState

    /**
     * Kept so that each new state can dispose the previous message subscription instead of
     * stacking another one.
     */
    private var messagesDisposable: Disposable? = null

    private fun memberModel() = memberRepo.getMemberModelObservable()

    private fun campaignModels() =
        campaignRepo.campaignModelsObservable

    private fun getData(): Observable<ProfileViewState> {
        // combineLatest waits until both sources have emitted, then emits on each emission from
        // either one: member M1 with campaigns C1 gives (M1, C1), and a later member M2 gives (M2,
        // C1).
        return Observables.combineLatest(memberModel(), campaignModels(), ::ProfileViewState).distinctUntilChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These backgrounds use the same off_white colour as the SpaceItems in the list, so the
        // gaps blend into the screen.
        binding.lceContent.setBackgroundResource(R.color.off_white)
        binding.loadingHolder.root.setBackgroundResource(R.color.off_white)
        toolbar?.setNavigationIcon(R.drawable.ic_close_24)
        toolbar?.title = getString(R.string.title_profile)
        toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Inside apply, bottomPadding resolves to the RecyclerView's padding rather than the
        // fragment's overridden field, so the inset only pads the list.
        withBottomInset(view) {
            binding.recyclerView.apply { this.bottomPadding = it }
        }

        // The loading state stays until populateViews or the error handler in onResume calls
        // showLceContent.
        showLceLoading()
        adapter.addDelegates(ProfileDelegate(), DescriptionDelegate())
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // Only starts the fetches; their results arrive through the observables that getData
        // combines once onResume subscribes.
        memberRepo.fetchMember()
        campaignRepo.fetchCampaigns()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        // The subscription is bound to ON_PAUSE, so it is disposed when the fragment pauses and
        // made again on the next resume.
        getData().`as`(autoDisposable(from(this, Lifecycle.Event.ON_PAUSE))).subscribe({
            // Stored first because observeMessages and populateViews both lead to reads of
            // profileViewState.
            profileViewState = it
            observeMessages()
            populateViews()
        }, {
            // Content is shown before the error so the loading view does not stay up;
            // profileViewState may still be unset on this path.
            showLceContent()
            showError(it)
        })
    }

    private fun observeMessages() {
        messagesDisposable?.dispose()
        // Bound to ON_DESTROY rather than ON_PAUSE, so message updates can still rebuild the list
        // while paused until a new state replaces this subscription.
        messagesDisposable = messagingViewModel.messagesSubject().`as`(autoDisposable(from(this, Lifecycle.Event.ON_DESTROY))).subscribe {
            populateViews()
        }
    }

    private fun populateViews() {
        // Returns when the lifecycle is below CREATED, for example after destruction, because the
        // steps below call requireContext and getString.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        val listElements: ArrayList<AdapterDelegateItem> = ArrayList()
        // The header row shows the display name and a member type label that HelperFunctions
        // derives from the vip, staff and student flags.
        listElements.add(
            ProfileItem(
                profileViewState.memberModel.displayName,
                HelperFunctions.getMemberTypeLabel(
                    requireContext(),
                    profileViewState.memberModel.vip,
                    profileViewState.memberModel.staff,
                    profileViewState.memberModel.student
                )
            )
        )

        listElements.add(SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.off_white)))
        // Only a value equal to true adds the favourite order row; any other value leaves it out,
        // with no divider of its own.
        if (prefs.SHOW_FAVOURITE_ORDER == true) {
            listElements.add(
                IconAndTextItem(
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_my_favourite),
                    text = getString(R.string.startpage_shortcut_favourite),
                    iconBackground = R.drawable.bg_circle_profile_screen_icons
                )
            )
        }
        listElements.add(
            DividerItem(
                color = ContextCompat.getColor(requireContext(), R.color.white_four),
                paddingStart = getDpToPx(16),
                paddingEnd = getDpToPx(16)
            )
        )
        // The icon is picked on each rebuild from isAnyUnread, and message events trigger
        // rebuilds, so the icon switches as messages are read or arrive.
        listElements.add(
            IconAndTextItem(
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    if (messagingViewModel.isAnyUnread()) R.drawable.ic_my_unread_messages_profile
                    else R.drawable.ic_my_messages_profile
                ),
                text = getString(R.string.profile_mymessages),
                iconBackground = R.drawable.bg_circle_profile_screen_icons
            )
        )
        listElements.add(
            DividerItem(
                color = ContextCompat.getColor(requireContext(), R.color.white_four),
                paddingStart = getDpToPx(16),
                paddingEnd = getDpToPx(16)
            )
        )
        listElements.add(
            IconAndTextItem(
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_privacy_settings),
                text = getString(R.string.profile_page_navigate_to_privacy_settings_label),
                iconBackground = R.drawable.bg_circle_profile_screen_icons
            )
        )
        listElements.add(
            DividerItem(
                color = ContextCompat.getColor(requireContext(), R.color.white_four),
                paddingStart = getDpToPx(16),
                paddingEnd = getDpToPx(16)
            )
        )
        // A medium and then a tiny space separate the navigation rows above from the sign out and
        // delete account rows below.
        listElements.add(SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.off_white)))
        listElements.add(SpaceItem("tiny", ContextCompat.getColor(requireContext(), R.color.off_white)))
        // The text given here must equal the string matched in handleItemClick, because taps are
        // routed by text alone.
        listElements.add(
            IconAndTextItem(
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_sign_out),
                text = getString(R.string.settings_logout_dialog_title),
                iconBackground = R.drawable.bg_circle_profile_screen_icons
            )
        )
        listElements.add(
            DividerItem(
                color = ContextCompat.getColor(requireContext(), R.color.white_four),
                paddingStart = getDpToPx(16),
                paddingEnd = getDpToPx(16)
            )
        )
        listElements.add(
            IconAndTextItem(
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_account),
                text = getString(R.string.profile_delete_account_title),
                iconBackground = R.drawable.bg_circle_profile_screen_icons
            )
        )

        listElements.add(
            DividerItem(
                color = ContextCompat.getColor(requireContext(), R.color.white_four),
                paddingStart = getDpToPx(16),
                paddingEnd = getDpToPx(16)
            )
        )
        listElements.add(SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.off_white)))
        // The whole list is replaced on each rebuild rather than updated row by row.
        adapter.setItems(listElements)
        showLceContent()
    }

    /**
     * Actions of any other type are ignored, since the when has no else branch.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ProfileDelegate.Action.ClickAction -> handleProfileClick()
            is LinkCardDelegate.Action.ClickAction -> handleLinkCardClick(action)
            is IconAndTextDelegate.Action.ClickAction -> handleItemClick(action)
        }
    }

    private fun handleLinkCardClick(action: LinkCardDelegate.Action.ClickAction) {
        startActivity(requireContext().webActivityIntent(action.item.clickUrl))
    }

    private fun handleItemClick(action: IconAndTextDelegate.Action.ClickAction) {
        // Matching by displayed text means that two rows with the same text both take the first
        // matching branch, and renaming a string changes both the row and its match.
        when (action.item.text) {
            getString(R.string.startpage_shortcut_favourite) -> safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToFavouriteOrderFragment()
            )
            // context?.run skips starting the activity when the fragment is no longer attached.
            getString(R.string.profile_mymessages) -> context?.run {
                startActivity(
                    MessagingActivity.getIntent(this)
                )
            }
            getString(R.string.profile_page_navigate_to_privacy_settings_label) -> safeNavigate(
                ProfileFragmentDirections.actionProfileFragmentToSettingsConsentFragment()
            )
            getString(R.string.settings_logout_dialog_title) -> showLogoutDialog()
            getString(R.string.profile_delete_account_title) -> {
                // The click is logged before the delete account URI is opened with ACTION_VIEW.
                eventLogger.logEventDeleteAccountStartClick()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ProfileIntents.DELETE_ACCOUNT.uri)))
            }
        }
    }

    /**
     * Confirming runs deleteAllEvents, then logout, an optional wearable reset and a process
     * restart, in that order; choosing no has no listener here.
     */
    private fun showLogoutDialog() {
        EhDialog.createDialog(
            context = requireContext(),
            title = requireContext().getString(R.string.settings_logout_dialog_title),
            subtitle = requireContext().getString(R.string.settings_logout_dialog_text),
            positiveActionButtonText = requireContext().getString(R.string.general_yes_text),
            negativeActionButtonText = requireContext().getString(R.string.general_no_text),
            positiveActionButtonClickListener = DialogInterface.OnClickListener { _, _ ->
                eventViewModel.deleteAllEvents().ignoreElement()
                    .`as`(autoDisposable<Any>(from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        // Runs only once the event deletion completes, since ignoreElement keeps
                        // only completion and drops the result.
                        LoginUtils.logout()
                        if (Constants.isWearableDeviceWithAppInConnectionRange()) clearMemberNumberInWearable()
                        // Restarting the process drops all in-memory state, so the app starts
                        // again after logout.
                        ProcessPhoenix.triggerRebirth(activity)
                    }
            }).show()

        // Tracked when the dialog is shown, whether or not the user then confirms.
        screenTracker.trackScreen(this, "Log Out")
    }

    /**
     * Sends an empty string on the member number path to the first node in wearNodesWithApp; it is
     * only called after the connection range check succeeds.
     */
    private fun clearMemberNumberInWearable() {
        wearableCommunication.sendMessage(
            requireActivity(),
            Constants.wearNodesWithApp.first().id,
            "/wearable_path_member_number",
            ""
        )
    }

    private fun handleProfileClick() {
        eventLogger.logEventEditProfileClick()
        val context = context
        // With no context the tap does nothing; otherwise the result returns to onActivityResult
        // under profileSettingsRequestCode.
        if (context != null) startActivityForResult(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Constants.ProfileIntents.PROFILE_SETTINGS.uri)
            ), profileSettingsRequestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from profile settings refetches the member. Other request codes
        // and results fall through to the superclass.
        if (requestCode == profileSettingsRequestCode && resultCode == Activity.RESULT_OK) memberRepo.fetchMember()
        else super.onActivityResult(requestCode, resultCode, data)
    }
}
