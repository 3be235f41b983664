/*
 * Runs a two-step account deletion screen in which the navigation argument decides two things:
 * whether the positive button opens a second instance of this screen or starts authenticated
 * deletion, and which message type is requested. A combined stream of the member model and the
 * repository's message resource drives the loading, content and error states, with content
 * rendered as HTML. After deletion succeeds, a survey selector is loaded and a survey is launched
 * for a result. Its return, or a failure to load it, clears events, logs out, clears the wearable
 * member number and restarts the process.
 */
package com.welvenex.profile.deleteaccount

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.LoginUtils
import com.welvenex.events.EventViewModel
import com.welvenex.profile.BaseProfileLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.jakewharton.processphoenix.ProcessPhoenix
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose

import welvenex.common.extensions.hide
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.WearableCommunication
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DeleteAccountRepo
import welvenex.core.repositories.DeleteAccountRepo.MessageTypeBeforeDeleteAccount
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.deleteaccount.DeleteAccountUserMessagesModel

import io.reactivex.rxkotlin.Observables

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

class DeleteAccountFragment : BaseProfileLceFragment() {

    private val deleteAccountRepo: DeleteAccountRepo by inject()

    private val memberRepo: MemberRepo by inject()

    private val wearableCommunication: WearableCommunication by inject()

    private val eventViewModel: EventViewModel by inject()

    private val screenTracker: ScreenTracker by inject()

    private val eventLogger: EventLogger by inject()

    private val args: DeleteAccountFragmentArgs by navArgs()

    /**
     * Shared with the hosting activity, so the survey selection it stores is still readable in
     * surveyResponseSelectorLoaded after the selector request finishes.
     */
    private val profileViewModel: ProfileViewModel by sharedViewModel()

    /**
     * Holds FIRST_STEP only until onViewCreated copies the navigation argument; the button setup,
     * message type and tracked screen name all branch on it.
     */
    private var deleteAccountSteps: DeleteAccountSteps = DeleteAccountSteps.FIRST_STEP

    private val prefs: EhPrefs by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setPositiveButtonActions and before deleteMessageDisplayType is
        // read for the message request below.
        deleteAccountSteps = args.deleteAccountSteps

        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        toolbarHolder?.setBackgroundResource(R.color.white)
        toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.loadingHolder.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        // Stays hidden until a Content resource arrives in populateView, or until a deletion error
        // shows it again.
        deleteAccountView?.hide()
        binding.deleteAccountView.negativeButton.setOnClickListener { requireActivity().finish() }
        showLceLoading()

        setPositiveButtonActions()
        deleteAccountRepo.resetValue()

        // The subscription is tied to the view lifecycle's ON_DESTROY, and combineLatest emits
        // only after both the member and message observables have each emitted once.
        getData()
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                {
                    // Kept for surveyDetails, which reads its member model; it is lateinit, so
                    // reading it before the first emission throws.
                    deleteViewState = it
                    populateView(it)
                },
                {
                    // This branch handles a failure of the stream itself rather than an
                    // LceResource.Error, and closing or cancelling the dialog finishes the
                    // activity.
                    toolbar?.title = getString(R.string.profile_delete_account_title)
                    showLceContent()
                    showDeleteUserAccountError(it) {
                        requireActivity().finish()
                    }
                }
            )

        // These requests are issued after the subscription is in place; the user's language falls
        // back to LANGUAGE_DEFAULT when none is found.
        memberRepo.fetchMember()
        deleteAccountRepo.getDeleteAccountDisplayMessages(
            HelperFunctions.getUserLanguage(requireContext()) ?: LANGUAGE_DEFAULT,
            deleteMessageDisplayType
        )
    }

    /** Show the Survey selector */
    private fun surveyResponseSelectorLoaded() {
        // When no selection has been stored, no survey activity is started.
        profileViewModel.selectionForSurveyModel?.let {
            val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe.example/survey"))
            deepLinkIntent.putExtra("surveyId", it.surveyResponseKey)
            deepLinkIntent.putExtra("is_delete_account_survey", true)
            // The result comes back through onActivityResult, which runs the completion path.
            startActivityForResult(deepLinkIntent, REQUEST_CODE_FOR_SURVEY_COMPLETION)
            requireActivity().run {
                overridePendingTransition(R.anim.activity_slide_from_bottom, R.anim.activity_stay)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a different screen name for each step each time the fragment resumes.
        when (deleteAccountSteps) {
            DeleteAccountSteps.FIRST_STEP -> {
                screenTracker.trackScreen(this, "Delete account - Start")
            }
            DeleteAccountSteps.SECOND_STEP -> {
                screenTracker.trackScreen(this, "Delete account - confirm")
            }
        }
    }

    private lateinit var deleteViewState: DeleteViewState

    private fun memberModel() = memberRepo.getMemberModelObservable()

    private fun deleteAccountUserMessagesModels() =
        deleteAccountRepo.deleteAccountUserMessagesResourceObservable

    /**
     * distinctUntilChanged relies on DeleteViewState being a data class, so an emission equal to
     * the previous state does not redraw the view.
     */
    private fun getData() =
        Observables.combineLatest(
            memberModel(),
            deleteAccountUserMessagesModels()
        ) { memberModel, messagesModel -> DeleteViewState(memberModel, messagesModel) }
            .distinctUntilChanged()

    private fun populateView(deleteViewState: DeleteViewState) {
        // An Error resource finishes the activity once the dialog is dismissed, just like a stream
        // failure.
        when (deleteViewState.deleteAccountUserMessagesModel) {
            is LceResource.Loading -> {
                showLceLoading()
            }
            is LceResource.Content -> {
                toolbar?.title = getString(R.string.profile_delete_account_title)
                deleteAccountView?.show()
                showLceContent()
                populateViews(deleteViewState.deleteAccountUserMessagesModel.data)
            }
            is LceResource.Error -> {
                toolbar?.title = getString(R.string.profile_delete_account_title)
                showLceContent()
                showDeleteUserAccountError(deleteViewState.deleteAccountUserMessagesModel.error) {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun populateViews(deleteAccountUserMessagesModel: DeleteAccountUserMessagesModel) {
        // The HTML is loaded with no base URL and is declared as utf-8 text/html.
        viewDescriptionHtml?.loadDataWithBaseURL(
            null,
            deleteAccountUserMessagesModel.htmlContent,
            "text/html", "utf-8", null
        )
    }

    private fun surveyDetails() {
        // The toolbar title is cleared while the survey selector loads.
        toolbar?.title = ""
        profileViewModel.getSurveyResponseSelector(
            deleteViewState.memberModel, HelperFunctions.getUserLanguage(requireContext())
                ?: LANGUAGE_DEFAULT
        )
            .doOnError {
                binding.loadingHolder.root.hide()
                onSurveyCompletionAction()
            }
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe({
                surveyResponseSelectorLoaded()
            }, { Timber.e(it) })
    }

    private fun setPositiveButtonActions() {
        when (deleteAccountSteps) {
            DeleteAccountSteps.FIRST_STEP -> {
                binding.deleteAccountView.positiveButton.text =
                    getString(R.string.profile_delete_account_proceed)
                // FIRST_STEP moves on to the confirmation screen, while SECOND_STEP starts the
                // actual deletion.
                binding.deleteAccountView.positiveButton.setOnClickListener {
                    navigateToSecondStepOfDeleteAccount()
                }
            }
            DeleteAccountSteps.SECOND_STEP -> {
                binding.deleteAccountView.positiveButton.text =
                    getString(R.string.profile_delete_account_confirm_delete)
                binding.deleteAccountView.positiveButton.setOnClickListener {
                    deleteUserAccount()
                }
            }
        }
    }

    private fun navigateToSecondStepOfDeleteAccount() {
        // Opens this same fragment with SECOND_STEP as its argument; the new instance picks that
        // up in onViewCreated.
        safeNavigate(DeleteAccountFragmentDirections.actionDeleteAccountFragmentToDeleteAccountFragmentStepTwo(
            DeleteAccountSteps.SECOND_STEP))
    }

    private fun deleteUserAccount() {
        deleteAccountView?.hide()
        toolbar?.title = ""
        showLceLoading()
        screenTracker.trackScreen(this, "Delete account - Biometric confirmation")
        // The fragment is passed in for authentication. Success continues to the survey, and
        // failure returns to the confirmation view so the user can try again.
        profileViewModel.authenticateAndDeleteAccount(this)
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { deleteUserAccountSuccess() },
                { deleteUserAccountError(it) }
            )
    }

    private fun deleteUserAccountSuccess() {
        // Both flags are set again just before the restart in
        // clearDataNavigateToRegistrationScreen.
        prefs.SHOW_ACCOUNT_DELETE_MESSAGE = true
        prefs.USER_DELETED_ACCOUNT_SUCCESS = true
        deleteAccountView?.hide()
        showLceLoading()
        surveyDetails()
    }

    private fun clearDataNavigateToRegistrationScreen() {
        // ignoreElement turns the deletion into a Completable, so logout, the wearable update and
        // the restart run only when it completes; if it errors, none of them run.
        eventViewModel.deleteAllEvents()
            .ignoreElement()
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                LoginUtils.logout()
                // The wearable message is sent only when the helper reports a connected device
                // that has the app.
                if (Constants.isWearableDeviceWithAppInConnectionRange()) {
                    clearMemberNumberInWearable()
                }

                prefs.SHOW_ACCOUNT_DELETE_MESSAGE = true
                prefs.USER_DELETED_ACCOUNT_SUCCESS = true
                ProcessPhoenix.triggerRebirth(activity)
            }
    }

    private fun clearMemberNumberInWearable() {
        // Sends an empty payload on the member-number path to the first node in
        // Constants.wearNodesWithApp.
        wearableCommunication.sendMessage(
            requireActivity(),
            Constants.wearNodesWithApp.first().id,
            "/wearable_path_member_number",
            ""
        )
    }

    /**
     * The error action is empty, so dismissing the dialog leaves the user on the confirmation
     * screen instead of finishing the activity.
     */
    @VisibleForTesting
    internal fun deleteUserAccountError(throwable: Throwable) {
        toolbar?.title = getString(R.string.profile_delete_account_title)
        deleteAccountView?.show()
        eventLogger.logEventDeleteAccountError()
        showDeleteUserAccountError(throwable) {}
    }

    /**
     * The error action runs both from the positive button and when the dialog is cancelled.
     */
    private fun showDeleteUserAccountError(throwable: Throwable, errorAction: () -> Unit) {
        showLceContent()
        // The dialog is skipped if there is no context, but the throwable is still logged.
        context?.run {
            EhDialog.createDialog(
                this,
                title = getString(R.string.general_error_header),
                subtitle = getString(R.string.profile_delete_account_error_message),
                positiveActionButtonText = getString(R.string.general_close_text),
                positiveActionButtonClickListener = DialogInterface.OnClickListener { _, _ -> errorAction() }
            ).apply { setOnCancelListener { errorAction() } }.show()
        }
        Timber.e(throwable)
    }

    /**
     * Computed on each read from the current step: FIRST_STEP gets the pre-deletion message and
     * SECOND_STEP gets the confirmation message.
     */
    private val deleteMessageDisplayType
        get() = when (deleteAccountSteps) {
            DeleteAccountSteps.FIRST_STEP -> MessageTypeBeforeDeleteAccount.DeleteMyMembershipBeforeYouDelete
            DeleteAccountSteps.SECOND_STEP -> MessageTypeBeforeDeleteAccount.DeleteMyMembershipConfirmation
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs the completion path for any request code or result code.
        onSurveyCompletionAction()
    }

    override fun onAction(action: AdapterDelegateAction) {
        // No implementation
    }

    private fun onSurveyCompletionAction() {
        // The process restart is also posted for 300 ms later on the main looper.
        eventLogger.logEventDeleteAccountComplete()
        clearDataNavigateToRegistrationScreen()
        Handler(Looper.getMainLooper()).postDelayed({ ProcessPhoenix.triggerRebirth(activity) }, 300)
    }

    /**
     * Equality over both fields is what lets distinctUntilChanged drop repeated states.
     */
    private data class DeleteViewState(
        val memberModel: MemberModel,
        val deleteAccountUserMessagesModel: LceResource<DeleteAccountUserMessagesModel>
    )

    companion object{
        /**
         * Passed to startActivityForResult when the survey is launched.
         */
        private const val REQUEST_CODE_FOR_SURVEY_COMPLETION = 4682
        private const val LANGUAGE_DEFAULT = "EN"
    }
}

/**
 * A top-level constant with the same value as REQUEST_CODE_FOR_SURVEY_COMPLETION.
 */
const val REQUEST_CODE = 4682
