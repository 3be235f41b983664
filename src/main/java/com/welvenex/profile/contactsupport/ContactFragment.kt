/*
 * Builds the contact-support form as a list of adapter items and runs its whole flow: loading the
 * template, editing fields, attaching files and sending. onViewCreated subscribes to a
 * combineLatest of the member stream and the template LCE stream and then triggers both fetches.
 * Each Content emission stores a copy of the template, with an e-mail field prepended and some
 * fields prefilled, in the shared ContactViewModel and rebuilds the list. Edits come back through
 * onAction into that view-model template, which every rebuild reads. Files are picked through a
 * launcher registered in onCreate, uploaded, and tracked by name in the view model's uploadedFiles
 * map.
 */
package com.welvenex.profile.contactsupport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.showChooserIntent
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ButtonRoundedDelegate
import com.welvenex.delegates.delegates.ButtonRoundedItem
import com.welvenex.delegates.delegates.ContactFormAttachmentsDelegate
import com.welvenex.delegates.delegates.ContactFormAttachmentsItem
import com.welvenex.delegates.delegates.HeaderTextWithStyleDelegate
import com.welvenex.delegates.delegates.HeaderTextWithStyleItem
import com.welvenex.delegates.delegates.IconTextDelegate
import com.welvenex.delegates.delegates.IconTextItem
import com.welvenex.delegates.items.Header2Item
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.items.Subtitle1Item
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.delegates.ContactFormAttachmentsSectionDelegate
import com.welvenex.profile.delegates.ContactFormAttachmentsSectionItem
import com.welvenex.profile.delegates.ContactFormCheckBoxDelegate
import com.welvenex.profile.delegates.ContactFormCheckBoxItem
import com.welvenex.profile.delegates.ContactFormEditTextDelegate
import com.welvenex.profile.delegates.ContactFormEditTextItem
import com.welvenex.profile.delegates.ContactFormSpinnerDelegate
import com.welvenex.profile.delegates.ContactFormSpinnerItem
import com.welvenex.profile.delegates.EditTextSize
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.dpToPx
import welvenex.common.ui.withBottomInset
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.ContactFormTemplateRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.contactsupport.ContactFormFieldModel
import welvenex.core.usecases.contactsupport.ContactFormTemplateModel
import welvenex.core.usecases.contactsupport.CustomFieldOptionModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import java.util.Date

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import timber.log.Timber

const val DESCRIPTION = "description"
const val EMAIL = "email"
const val SUBJECT = "subject"

class ContactFragment : BaseProfileListLceFragment() {

    /**
     * sharedViewModel scopes this to the host activity, so the template copy, the member and the
     * uploaded files are held there rather than by this fragment.
     */
    private val contactViewModel: ContactViewModel by sharedViewModel()
    private val contactFormTemplateRepo by inject<ContactFormTemplateRepo>()
    private val memberRepo by inject<MemberRepo>()
    private val adapter by inject<EhDelegatesAdapter>()
    private val prefs by inject<EhPrefs>()
    private val screenTracker by inject<ScreenTracker>()
    private val eventLogger by inject<EventLogger>()
    /**
     * Null until onCreate registers it; callSelectFileIntent does nothing while it is null.
     */
    private var result: ActivityResultLauncher<Intent>? = null
    /**
     * Set on every emission of getData; postContactFromRequest reads it, and that can only be
     * reached once the send button exists, which needs a Content emission first.
     */
    private lateinit var contactViewState: ContactViewState

    private fun memberModel(): Observable<MemberModel> = memberRepo.getMemberModelObservable()

    private fun deleteAccountUserMessagesModels(): Observable<LceResource<ContactFormTemplateModel>> {
        return contactFormTemplateRepo.getContactFormTemplateModelObservable()
    }

    /**
     * combineLatest emits nothing until both sources have emitted once, then emits on each later
     * emission of either; distinctUntilChanged drops a state equal to the previous one by
     * data-class equality.
     */
    private fun getData(): Observable<ContactViewState> {
        return Observables.combineLatest(
            memberModel(),
            deleteAccountUserMessagesModels(),
            ::ContactViewState
        ).distinctUntilChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        result = registerImageSelectionIntent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lceContent.setBackgroundResource(R.color.white)
        binding.loadingHolder.root.setBackgroundResource(R.color.white)

        toolbar?.title = getString(R.string.profile_support_contacts)
        toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        withTopInset(binding.recyclerView) {
            binding.recyclerView.topPadding = it
        }

        withBottomInset(view) { binding.recyclerView.bottomPadding = it }

        showLceLoading()

        contactFormTemplateRepo.resetValue()

        // Disposed at ON_DESTROY of the fragment, not of its view; an error in either stream shows
        // the error dialog, and closing that dialog finishes the activity.
        getData()
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(
            {
                contactViewState = it
                populateView(it)
            },
            {
                showLceContent()
                showDeleteUserAccountError(it) { requireActivity().finish() }
            }
        )

        memberRepo.fetchMember()
        // Falls back to "EN" when no user language can be read.
        contactFormTemplateRepo.getContactFromDetails(HelperFunctions.getUserLanguage(requireContext()) ?: "EN")

        adapter.addDelegates(
            ContactFormEditTextDelegate(),
            ContactFormSpinnerDelegate(),
            ButtonRoundedDelegate(),
            ContactFormCheckBoxDelegate(),
            HeaderTextWithStyleDelegate(),
            IconTextDelegate(),
            ContactFormAttachmentsSectionDelegate()
        )
        adapter.setActionCallback(this)

        // The cast is needed because the injected adapter is typed as EhDelegatesAdapter.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun registerImageSelectionIntent(): ActivityResultLauncher<Intent> {
        // The launcher is registered on the fragment from onCreate, because a launcher must be
        // registered before its owner reaches STARTED.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                // There are no request codes
                if (result.data?.data != null) {
                    // Uses the display name resolved from the URI, or the current time in
                    // milliseconds when none is found, for example "1700000000000".
                    val fileName: String = HelperFunctions.getFileNameFromUri(
                        requireContext(),
                        result.data?.data!!
                    ) ?: (Date().time.toString())
                    // The file name is the key of uploadedFiles, so picking a file whose name is
                    // already stored does not upload it again.
                    if (!(contactViewModel.uploadedFiles.keys.toMutableList().contains(fileName))) {
                        // The upload emits a String that is passed to uploadFile as its file path,
                        // together with the picked URI; errors are only logged.
                        contactFormTemplateRepo.uploadPhotoOnServer(
                            fileName,
                            result.data?.data!!
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .autoDispose(
                                AndroidLifecycleScopeProvider.from(
                                    this@ContactFragment
                                )
                            )
                            .subscribe(
                                { uploadFile(it, result.data?.data!!) },
                                { Timber.e(it) }
                            )
                    }
                }
            } else {
                Timber.v("File already selected and uploaded as well.")
            }
        }
    }

    private fun populateView(contactViewState: ContactViewState) {
        when (contactViewState.contactFormTemplateModel) {
            is LceResource.Loading -> {
                showLceLoading()
            }
            is LceResource.Content -> {
                showLceContent()
                contactViewModel.memberModel = contactViewState.memberModel
                // Must run before the next two calls, because it is what stores the template copy
                // they read from the view model.
                addEmailFieldAndMemberId(
                    contactViewState.contactFormTemplateModel.data,
                    contactViewState.memberModel
                )
                // Each Content emission rebuilds the copy from the repository data, so values
                // typed before that emission are replaced by the repository's values.
                addErrorMessage(contactViewModel.contactFormTemplateModel)
                populateViews(contactViewModel.contactFormTemplateModel)
            }
            is LceResource.Error -> {
                showLceContent()
                showDeleteUserAccountError(
                    contactViewState.contactFormTemplateModel.error
                ) { requireActivity().finish() }
            }
        }
    }

    /**
     * Mutates the required fields in place; for a field titled "Subject" the message becomes
     * "Subject:" followed by the postfix string.
     */
    private fun addErrorMessage(
        contactFormTemplateModel: ContactFormTemplateModel
    ) {
        contactFormTemplateModel.contactFormFields.filter {
            it.required
        }.forEach { contactFormFieldModel ->
            contactFormFieldModel.errorDefaultMessage =
                "${contactFormFieldModel.title}:${getString(R.string.contact_form_field_error_postfix_message)}"
        }
    }

    private fun addEmailFieldAndMemberId(
        contactFormTemplateModel: ContactFormTemplateModel,
        memberModel: MemberModel
    ) {
        // Works on a copy of the list, so the template held by the repository keeps its own field
        // list.
        val fields = contactFormTemplateModel.contactFormFields.toMutableList()
        // Prepend an e-mail field prefilled with the member's e-mail
        fields.add(
            0, ContactFormFieldModel(
                9999999999999999L,
                "email",
                getString(R.string.contact_form_email_field_label),
                "",
                true,
                "",
                emptyList(),
                true,
                selectedValueId = memberModel.email
            )
        )

        // fill member id automatically
        fields.firstOrNull { it.id == 4624598485532 }?.apply {
            // copy builds a new field object and puts it at the matched position, so the prefill
            // does not mutate the original object.
            val initializedMemberId = copy(selectedValueId = memberModel.myWelveNexNumber)
            fields[fields.indexOf(this)] = initializedMemberId
        }
        // fill phone number automatically
        fields.firstOrNull { it.id == 5000378233756 }?.apply {
            val initializedPhoneNumber =
                copy(selectedValueId = memberModel.phoneNumber)
            fields[fields.indexOf(this)] = initializedPhoneNumber
        }

        // Every rebuild, click handler and update below reads this copy.
        contactViewModel.contactFormTemplateModel =
            contactFormTemplateModel.copy(contactFormFields = fields)
    }

    /**
     * A smoothScrollTo above 0 only acts as a flag: after the items are set, the list scrolls to
     * the first field that shows an error.
     */
    private fun populateViews(
        contactFormTemplateModel: ContactFormTemplateModel,
        smoothScrollTo: Long = 0L
    ) {
        val items = mutableListOf<AdapterDelegateItem>().apply {
            // Header
            add(
                Header2Item(
                    contactFormTemplateModel.displayName,
                    textColor = ContextCompat.getColor(requireContext(), R.color.white)
                )
            )

            // Contact Form Fields
            contactFormTemplateModel.contactFormFields.forEachIndexed { index, field ->
                if (field.show) {
                    // index counts hidden fields too, so only the field at position 0, if shown,
                    // gets the tiny spacing; every other shown field gets a full SpaceItem before
                    // its tiny one.
                    if (index != 0) add(
                        SpaceItem()
                    ) else add(
                        SpaceItem("tiny")
                    )
                    add(SpaceItem("tiny"))
                    when {
                        field.type.equals("tagger", true) -> {
                            // A "-" option with id 0 is put first so the sheet always offers an
                            // empty choice above the field's own options.
                            val fieldOptions = mutableListOf(
                                CustomFieldOptionModel(
                                    id = 0,
                                    name = "-",
                                    value = "",
                                    default = false
                                )
                            )
                            fieldOptions.addAll(field.customFieldOptions)

                            // A required field gets an asterisk, so "Topic" becomes "Topic*"; the
                            // shown value is the name of the option whose id equals selectedId, or
                            // "-" when none matches.
                            add(
                                ContactFormSpinnerItem(
                                    id = field.id,
                                    title = field.title.plus(if (field.required) "*" else ""),
                                    options = fieldOptions.toList(),
                                    selectedValue = field.customFieldOptions
                                        .firstOrNull { field.selectedId == it.id }?.name
                                        ?: "-",
                                    errorMessage = field.errorMessage,
                                    description = field.description
                                )
                            )
                        }
                        field.type.equals("description", true) -> {
                            add(
                                ContactFormEditTextItem(
                                    id = field.id,
                                    type = field.type,
                                    title = field.title.plus(if (field.required) "*" else ""),
                                    value = field.selectedValueId,
                                    description = field.description,
                                    errorMessage = field.errorMessage,
                                    editTextSize = EditTextSize.MEDIUM,
                                    defaultErrorMessage = field.errorDefaultMessage,
                                    isCharEntered = field.isCharEntered
                                )
                            )
                        }
                        field.type.equals("checkbox", true) -> {
                            add(
                                ContactFormCheckBoxItem(
                                    id = field.id,
                                    title = field.title.plus(if (field.required) "*" else ""),
                                    isChecked = if (field.selectedValueId.isNotEmpty())
                                        field.selectedValueId.toBoolean() else false,
                                    description = field.description,
                                    onCheckBoxClick = { updateCheckboxValue(it) }
                                )
                            )
                        }
                        else -> {
                            add(
                                ContactFormEditTextItem(
                                    id = field.id,
                                    type = field.type,
                                    title = field.title.plus(if (field.required) "*" else ""),
                                    value = field.selectedValueId,
                                    description = field.description,
                                    errorMessage = field.errorMessage,
                                    inputType = getKeyboardType(field.id, field.type),
                                    defaultErrorMessage = field.errorDefaultMessage,
                                    isCharEntered = field.isCharEntered
                                )
                            )
                        }
                    }
                }
            }

            // Attachments
            add(
                HeaderTextWithStyleItem(
                    R.string.contact_form_attachments_field_label,
                    17f,
                    R.color.eh_black,
                    R.color.white,
                    R.style.H4,
                    16,
                    16,
                    32,
                    0
                )
            )

            // The attachment list is added only when at least one file was uploaded; the tiny
            // space is added in both branches.
            if (contactViewModel.uploadedFiles.isNotEmpty()) {
                add(SpaceItem("tiny"))

                val filesList = mutableListOf<ContactFormAttachmentsItem>()
                contactViewModel.uploadedFiles.keys.toList().forEach {
                    filesList.add(ContactFormAttachmentsItem(it))
                }

                add(
                    ContactFormAttachmentsSectionItem(
                        imagePaths = filesList
                    )
                )

                add(SpaceItem("tiny"))
            } else {
                add(SpaceItem("tiny"))
            }

            add(
                IconTextItem(
                    icon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_add_attachment
                    ),
                    text = getString(R.string.contact_form_add_attachments_label),
                    labelSize = 17f
                )
            )

            // Divider
            add(SpaceItem())

            // Info
            contactViewModel.deviceInfo =
                HelperFunctions.getDeviceInfoText(requireContext(), prefs)
            // The device info text is recomputed and stored on the view model on every rebuild
            // before it is shown.
            add(
                Subtitle1Item(
                    contactViewModel.deviceInfo,
                    textColor = ContextCompat.getColor(requireContext(), R.color.white),
                    paddingStart = 16.dpToPx,
                    paddingEnd = 16.dpToPx,
                    paddingTop = 0,
                    paddingBottom = 0,
                    marginTop = 0,
                    marginBottom = 0
                )
            )

            add(SpaceItem())

            add(SpaceItem("tiny"))

            // Send button
            add(
                ButtonRoundedItem(
                    text = getString(R.string.fragment_profile_support_contact_send),
                    isEnabled = true,
                    marginStart = 16.dpToPx,
                    marginEnd = 16.dpToPx
                )
            )


            add(SpaceItem("tiny"))
            add(SpaceItem("tiny"))
        }

        // Allows as many detached rows as there are items to be kept, so rows scrolled off screen
        // come back without being rebound.
        binding.recyclerView.setItemViewCacheSize(items.count())
        adapter.setItems(items)

        // Checks spinner and edit-text items in list order and scrolls to the first one with a
        // non-blank errorMessage; the return stops after that one.
        if (smoothScrollTo > 0L) {
            // Scroll to the first field that shows an error
            items.forEach { item: AdapterDelegateItem ->
                if (item is ContactFormSpinnerItem || item is ContactFormEditTextItem) {
                    if (item is ContactFormSpinnerItem && item.errorMessage.isNotBlank()) {
                        smoothScrollToFirstErrorField(items.indexOf(item))
                        return
                    } else if (item is ContactFormEditTextItem && item.errorMessage.isNotBlank()) {
                        smoothScrollToFirstErrorField(items.indexOf(item))
                        return
                    }
                }
            }
        }
    }

    /**
     * The "email" type is checked first, so the e-mail field gets the e-mail keyboard; the field
     * with id 5000378233756 gets the phone keyboard and every other field plain text.
     */
    private fun getKeyboardType(
        id: Long,
        type: Any
    ): Int {
        return when {
            type == "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            id == 5000378233756L -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    private fun smoothScrollToFirstErrorField(smoothScrollTo: Int) {
        binding.recyclerView.smoothScrollToPosition(smoothScrollTo)
    }

    /**
     * Updates the matched field in the view-model copy without rebuilding the list, so typing does
     * not rebind the edit text that is in use.
     */
    private fun updateValue(fieldTobeUpdated: Pair<Long, String>, isCharEntered: Boolean) {
        contactViewModel.contactFormTemplateModel.contactFormFields.let { list ->
            val index = list.indexOfFirst {
                it.id == fieldTobeUpdated.first
            }
            list[index].apply {
                selectedValueId = fieldTobeUpdated.second
            }.isCharEntered = isCharEntered
        }
    }

    /**
     * Stores the state as the string "true" or "false", which the checkbox branch of populateViews
     * reads back, and then rebuilds the list.
     */
    private fun updateCheckboxValue(fieldTobeUpdated: Pair<Long, Boolean>) {
        contactViewModel.contactFormTemplateModel.contactFormFields.let { list ->
            val index = list.indexOfFirst {
                it.id == fieldTobeUpdated.first
            }
            list[index].apply {
                selectedValueId = fieldTobeUpdated.second.toString()
            }
        }
        populateViews(contactViewModel.contactFormTemplateModel)
    }

    /**
     * Both the close button handler and the last callback passed to the dialog run errorAction;
     * the throwable is only logged.
     */
    private fun showDeleteUserAccountError(
        throwable: Throwable,
        errorAction: () -> Unit
    ) {
        showLceContent()
        context?.let { ctx ->
            EhDialog.createDialog(
                ctx,
                null,
                null,
                getString(
                    R.string.general_error_header
                ),
                null,
                getString(R.string.dialog_general_error_text),
                null,
                null,
                null,
                null,
                null,
                getString(R.string.general_close_text),
                { _, _ -> errorAction() },
                null,
                null,
                null,
                null,
                { _ -> errorAction() }
            ).show()
        }
        Timber.e(throwable)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ContactFormSpinnerDelegate.Action.ClickSpinner -> {
                // The preselected id is the id of the field option whose id equals the field's
                // selectedId; when there is no match, -1 is passed, so no row in the sheet is
                // flagged.
                ContactFormSpinnerOptionSelectionDrawerSheetDialog.newInstance(
                    action.contactFormSpinnerItem.title,
                    action.contactFormSpinnerItem.options,
                    contactViewModel.contactFormTemplateModel.contactFormFields.firstOrNull { action.contactFormSpinnerItem.id == it.id }?.customFieldOptions?.firstOrNull { it.id == contactViewModel.contactFormTemplateModel.contactFormFields.firstOrNull { action.contactFormSpinnerItem.id == it.id }?.selectedId }?.id
                        ?: (-1)
                ).apply {
                    setOnCompletedCallback(callback = object :
                        ContactFormSpinnerOptionSelectionDrawerSheetDialog.Callback {
                        override fun onClick(selectedOption: CustomFieldOptionModel) {
                            // The view model records the choice, and the rebuild then shows its
                            // name on the spinner row.
                            contactViewModel.updateSelection(
                                action.contactFormSpinnerItem,
                                selectedOption = selectedOption
                            )
                            populateViews(
                                contactFormTemplateModel = contactViewModel.contactFormTemplateModel
                            )
                        }
                    })
                }.show(childFragmentManager, "ContactFormSpinnerOptionSelection")
            }
            is ButtonRoundedDelegate.Action.ClickButton -> {
                // The pair's first value decides whether to send (the request is posted only when
                // it is false), and the second, when not null, is passed on as the scroll flag;
                // the rebuild runs before the post so messages appear either way.
                contactViewModel.validateFormFields(
                    requireContext(),
                    getString(R.string.contact_form_field_error_postfix_message)
                ).let { pair ->
                    populateViews(
                        contactViewModel.contactFormTemplateModel,
                        pair.second ?: 0L
                    )
                    if (!pair.first) {
                        postContactFromRequest()
                    }
                }
            }
            is IconTextDelegate.Action.ClickAction -> {
                callSelectFileIntent()
            }
            is ContactFormAttachmentsDelegate.Action.ClickAction -> {
                // The loading state stays until the delete reports back; both outcomes end with
                // the content shown and the list rebuilt.
                showLceLoading()
                contactViewModel.deleteAttachmentImage(
                    token = contactViewModel.getSelectedFileToken(action.fileName),
                    onSuccess = {
                        contactViewModel.removeSelectedFile(action.fileName)
                        showLceContent()
                        populateViews(contactViewModel.contactFormTemplateModel)
                    },
                    onError = {
                        showError(it)
                        showLceContent()
                        populateViews(contactViewModel.contactFormTemplateModel)
                    }
                )
            }
            is ContactFormEditTextDelegate.Action.TextChanged -> {
                // Only updates the model; no rebuild happens here.
                updateValue(Pair(action.item.id, action.text), action.isCharEntered)
            }
        }
    }

    private fun callSelectFileIntent() {
        result?.let {
            showChooserIntent(requireActivity(), it)
        }
    }

    /**
     * The MIME type comes from the path, then from the URI, and falls back to "*" when both are
     * blank.
     */
    internal fun uploadFile(filePath: String, data: Uri) {
        showLceLoading()

        // Get the file's content type from its path
        var contentType = HelperFunctions.getFileMimeType(filePath)

        // Fall back to the content type resolved from the URI, then to a wildcard
        if (contentType.isBlank()) {
            contentType = HelperFunctions.getFileMimeTypeFromUri(requireContext(), data)
            if (contentType.isBlank()) contentType = "*"
        }

        // On success the file is saved into uploadedFiles before the rebuild, so the new
        // attachment appears in the list; on error only the loading state is cleared.
        contactViewModel.sendAttachmentImage(
            filepath = filePath,
            mimeType = contentType,
            onSuccess = {
                contactViewModel.saveUploadedFile(filePath = filePath, contentType, it)
                populateViews(contactViewModel.contactFormTemplateModel)
                showLceContent()
            },
            onError = {
                showLceContent()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy of the fragment that is not a configuration change, so uploaded
        // attachments are deleted whether or not the form was sent.
        if (activity?.isChangingConfigurations != true) {
            contactViewModel.deleteAllAttachmentImages()
        }
    }

    /**
     * Uses the member display name from the latest combined state as the user name of the request.
     */
    private fun postContactFromRequest() {
        showLceLoading()
        contactViewModel.postContactFromRequestTicket(
            userName = contactViewState.memberModel.displayName,
            contactFormTemplateRepo
        )
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(
                { postContactFromRequestSuccess() },
                { postContactFromRequestError(it) }
            )
    }

    /**
     * On success it logs the event, shows a toast and finishes the host activity.
     */
    private fun postContactFromRequestSuccess() {
        eventLogger.logContactFormSuccessfulSubmit()
        HelperFunctions.showToastWithBlackBackground(
            requireActivity(),
            R.layout.toast_message,
            getString(R.string.contact_form_successful_request_sent_message)
        )
        requireActivity().finish()
    }

    /**
     * On failure the error is logged and a dialog is shown; its OK button also finishes the
     * activity.
     */
    internal fun postContactFromRequestError(th: Throwable) {
        Timber.e("Failed to post contact form request. ${th.message}")

        showLceContent()
        EhDialog.showSimpleDialog(
            requireContext(),
            "",
            getString(R.string.contact_form_failure_request_sent_message),
            getString(R.string.general_ok_text)
        ) { requireActivity().finish() }
    }

    /**
     * Data-class equality here is what lets distinctUntilChanged in getData skip repeated states.
     */
    private data class ContactViewState(
        val memberModel: MemberModel,
        val contactFormTemplateModel: LceResource<ContactFormTemplateModel>
    )
}
