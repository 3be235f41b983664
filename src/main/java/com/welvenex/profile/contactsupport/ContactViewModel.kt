/*
 * Runs a dynamic support contact form: it tracks which template fields are visible and what each
 * holds, checks them and turns them into a ticket request. A spinner choice passed to
 * updateSelection hides the fields shown by the earlier choice, along with their own children. It
 * then shows and prefills the children of every condition matching the new value.
 * validateFormFields marks errors on visible required fields, and postContactFromRequestTicket
 * builds the request from visible fields plus stored upload tokens. An upload token from
 * sendAttachmentImage only reaches the ticket once the caller stores it with saveUploadedFile,
 * keyed by file path.
 */
package com.welvenex.profile.contactsupport

import android.content.Context
import android.util.Patterns
import com.welvenex.common.util.HelperFunctions
import com.welvenex.profile.delegates.ContactFormSpinnerItem
import com.uber.autodispose.AutoDispose
import welvenex.api.beproud.models.Comment
import welvenex.api.beproud.models.CreateTicketRequest
import welvenex.api.beproud.models.CustomField
import welvenex.api.beproud.models.Requester
import welvenex.api.beproud.models.TicketRequest
import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.model.MemberModel
import welvenex.core.repositories.ContactFormTemplateRepo
import welvenex.core.usecases.contactsupport.ChildFieldModel
import welvenex.core.usecases.contactsupport.ContactFormTemplateModel
import welvenex.core.usecases.contactsupport.CustomFieldOptionModel
import welvenex.core.usecases.contactsupport.DeleteContactFormAttachmentsUseCase
import welvenex.core.usecases.contactsupport.DeleteSelectedFileContactFormUseCase
import welvenex.core.usecases.contactsupport.PutSelectedFileContactFormUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

/**
 * Rx subscriptions below pass this view model to AutoDispose, so they are tied to its scope.
 */
class ContactViewModel : AutoDisposeViewModel() {
    /**
     * Read only by getDefaultValue for prefills; while null, those prefills are empty strings.
     */
    var memberModel: MemberModel? = null
    /**
     * Field state (show, selectedId, selectedValueId, errorMessage) is changed in place on this
     * model's field objects.
     */
    var contactFormTemplateModel = ContactFormTemplateModel()
    /**
     * Appended after a blank line to the ticket description.
     */
    var deviceInfo: String = ""

    /**
     * Key is the local file path; value is (mime type, upload token), and only the tokens go into
     * the ticket.
     */
    private val uploadedFilesMap = mutableMapOf<String, Pair<String, String>>()
    /**
     * Exposes the same map through the read-only Map type, so it reflects later changes.
     */
    val uploadedFiles: Map<String, Pair<String, String>>
        get() = uploadedFilesMap

    /**
     * Recurses into a field's own previousConditions before clearing them, because clearing first
     * would leave grandchildren visible.
     */
    private fun removeAllSelectedChild(previousConditions: List<ChildFieldModel>) {
        val contactFormFields = contactFormTemplateModel.contactFormFields.filter {
            it.id in previousConditions.map { c -> c.id }
        }

        for (field in contactFormFields) {
            field.show = false
            field.selectedId = 0
            if (field.previousConditions.isNotEmpty()) {
                removeAllSelectedChild(field.previousConditions)
            }
            field.previousConditions = emptyList()
        }
    }

    /**
     * Checkbox fields default to "false" whatever their id; every other unlisted id defaults to an
     * empty string.
     */
    private fun getDefaultValue(id: Long, model: ContactViewModel, type: String): String {
        return if (type.equals("checkbox", ignoreCase = true)) {
            "false"
        } else {
            // Known field ids that are prefilled from the member profile
            when (id) {
                4624598485532L -> model.memberModel?.myWelveNexNumber ?: ""
                5000378233756L -> model.memberModel?.phoneNumber ?: ""
                else -> ""
            }
        }
    }

    /**
     * Returns (option id, value): the first option flagged default, or (0, default value). For
     * example, options {7,"a"} and {9,"b",default} give (9,"b"), and a text field with no options
     * gives (0, "").
     */
    private fun getDefaultSelectionForField(
        id: Long,
        type: String,
        customFieldOptions: List<CustomFieldOptionModel>
    ) = customFieldOptions.firstOrNull { it.default }?.let { it.id to it.value }
        ?: (0L to getDefaultValue(id, this@ContactViewModel, type))

    fun updateSelection(
        contactFormSpinnerItem: ContactFormSpinnerItem,
        selectedOption: CustomFieldOptionModel
    ) {
        // first throws NoSuchElementException if the spinner's id is not in the template.
        val parentItem =
            contactFormTemplateModel.contactFormFields.first { it.id == contactFormSpinnerItem.id }
        // These are the fields revealed by the previous choice on this spinner; they and their
        // descendants are hidden and reset.
        val fieldsToHide =
            contactFormTemplateModel.contactFormFields.filter { it.id in parentItem.previousConditions.map { c -> c.id } }

        for (field in fieldsToHide) {
            field.show = false
            field.selectedId = 0
            removeAllSelectedChild(field.previousConditions)
            field.previousConditions = emptyList()
        }

        // A condition matches on the parent field id and an exact string match on the option
        // value.
        val matchingConditions = contactFormTemplateModel.conditions.filter {
            it.parentFieldId == parentItem.id && selectedOption.value == it.value
        }

        for (condition in matchingConditions) {
            for (childField in condition.childFields) {
                val childItem =
                    contactFormTemplateModel.contactFormFields.firstOrNull { childField.id == it.id }
                // Child ids with no matching template field are skipped.
                childItem?.let {
                    val (selectedId, selectedValue) = getDefaultSelectionForField(
                        it.id,
                        it.type,
                        it.customFieldOptions
                    )
                    it.show = true
                    it.selectedId = selectedId
                    it.selectedValueId = selectedValue
                }
            }
            // Remembered so the next change on this spinner can hide these children again.
            parentItem.previousConditions = condition.childFields
        }
        // selectedValueId is the string that validation and the ticket request read.
        parentItem.selectedId = selectedOption.id
        parentItem.selectedValueId = selectedOption.value

    }

    /**
     * Returns (any invalid, id of the first invalid field in template order); only fields both
     * required and shown are checked.
     */
    fun validateFormFields(
        context: Context,
        postFixErrorMessage: String
    ): Pair<Boolean, Long?> {
        var hasInvalidField = false
        contactFormTemplateModel.contactFormFields.filter { it.required && it.show }
            .forEach {
                // Cleared first so an error from an earlier run disappears once the value is
                // fixed.
                it.errorMessage = ""

                if (it.selectedValueId.isNullOrBlank()) {
                    it.errorMessage = it.title + ":" + postFixErrorMessage
                    hasInvalidField = true
                } else {
                    when {
                        // Checked against Android's Patterns.EMAIL_ADDRESS.
                        it.type == "email" && !Patterns.EMAIL_ADDRESS.matcher(it.selectedValueId!!)
                            .matches() -> {
                            it.errorMessage = it.title + ":" + postFixErrorMessage
                            hasInvalidField = true
                        }
                        it.id == 5000378233756L && !HelperFunctions.isNumber(it.selectedValueId) -> {
                            it.errorMessage = it.title + ":" + postFixErrorMessage
                            hasInvalidField = true
                        }
                    }
                }
            }

        // For example, with A valid, B blank and C holding a bad email, this returns (true, B's
        // id).
        val firstInvalidField =
            contactFormTemplateModel.contactFormFields.firstOrNull { it.required && it.show && !it.errorMessage.isNullOrBlank() }

        return Pair(hasInvalidField, firstInvalidField?.id)
    }

    fun postContactFromRequestTicket(
        userName: String,
        contactFormTemplateRepo: ContactFormTemplateRepo
    ): Completable {
        return contactFormTemplateRepo.postContactFormTicketRequest(getCreateTicketRequest(userName))
    }

    private fun getCreateTicketRequest(userName: String): CreateTicketRequest {
        val customFields = mutableListOf<CustomField>()
        // Shown non-email fields, description and subject included, become custom fields holding
        // their selected value.
        contactFormTemplateModel.contactFormFields.filter { it.show && it.type != "email" }
            .forEach {
                val customField = CustomField(id = it.id, value = it.selectedValueId)
                customFields.add(customField)
            }

        // The first shown email field supplies the requester address, or an empty string.
        val email =
            contactFormTemplateModel.contactFormFields.firstOrNull { it.show && it.type == "email" }?.selectedValueId
                ?: ""

        val requester = Requester(
            name = userName,
            email = email
        )

        // Unlike the lookups above, this lookup and the subject lookup ignore show.
        val description =
            contactFormTemplateModel.contactFormFields.firstOrNull { it.id == 27796921L || it.type == "description" }?.selectedValueId
                ?: ""

        val subject =
            contactFormTemplateModel.contactFormFields.firstOrNull { it.id == 27796911L || it.type == "subject" }?.selectedValueId
                ?: ""

        // For example, "App crashes" and device info "Pixel 7" give "App crashes\n\nPixel 7".
        val fullDescription = description + "\n\n" + deviceInfo

        // Upload tokens follow the map's insertion order.
        val comment = Comment(
            body = fullDescription,
            uploads = uploadedFilesMap.values.map { it.second })

        val ticketRequest = TicketRequest(
            requester = requester,
            subject = subject,
            comment = comment,
            customFields = customFields
        )

        return CreateTicketRequest(
            ticketRequest
        )
    }

    fun sendAttachmentImage(
        filepath: String,
        mimeType: String,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        val file = File(filepath)
        // If the media type cannot be parsed, the body is sent without a content type.
        val requestBody: RequestBody =
            file.asRequestBody((mimeType + "/*").toMediaTypeOrNull())

        PutSelectedFileContactFormUseCase(
            filePart = MultipartBody.Part.createFormData(
                name = "file",
                filename = file.name,
                body = requestBody
            )
        )
            .single()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                onSuccess(it.token)
            }, {
                onError()
            })
    }

    /**
     * Uploading the same path again replaces its earlier token.
     */
    fun saveUploadedFile(filePath: String, mimeType: String, uploadToken: String) {
        uploadedFilesMap[filePath] = Pair(mimeType, uploadToken)
    }

    /**
     * Deletes the local file and forgets its token; read the token with getSelectedFileToken
     * before calling this, or it comes back empty.
     */
    fun removeSelectedFile(fileName: String) {
        File(fileName).delete()
        uploadedFilesMap.remove(fileName)
    }

    /**
     * Returns an empty string for a path with no stored upload.
     */
    fun getSelectedFileToken(fileName: String): String {
        return uploadedFilesMap[fileName]?.second ?: ""
    }

    fun deleteAttachmentImage(token: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        DeleteSelectedFileContactFormUseCase(token).execute({ onSuccess() }) {
            onError(it)
        }
    }

    /**
     * Hands the use case a snapshot of the stored file paths, not the tokens; the outcome is only
     * logged.
     */
    fun deleteAllAttachmentImages() {
        val list = uploadedFilesMap.keys.toList()
        DeleteContactFormAttachmentsUseCase(list).single().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                Timber.v("Delete all files")
            }, {
                Timber.e("Failed to delete files")
            })
    }
}
