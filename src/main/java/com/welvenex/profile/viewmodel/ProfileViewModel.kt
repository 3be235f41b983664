/*
 * Loads the signed-in member into a ProfileSettingsState and runs profile actions against the
 * member's backend use cases. A subscription started in init maps each member emission to a state,
 * stores an untouched copy and an editable copy, and sets the loading subject to false. The screen
 * edits the editable copy and calls hasChangesBeenMade to compare the two. Most actions build a
 * use case from the stored member number and, on success, request a fresh member load that the
 * init stream can republish. Failures go through showError, which also re-fetches before showing
 * the error.
 */
package com.welvenex.profile.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.welvenex.common.error.ErrorHost
import com.welvenex.common.util.Constants
import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.profile.R
import com.welvenex.profile.deleteaccount.SurveyResponseSelectorRepo
import com.facebook.FacebookSdk
import com.uber.autodispose.AutoDispose

import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.WearableCommunication
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.FacebookLogger
import welvenex.core.error.BaseErrorClass
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.model.ReceiptModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DeleteAccountRepo
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.DeregisterStudentUseCase
import welvenex.core.usecases.member.MemberPatchUseCase
import welvenex.core.usecases.member.PatchAddOp
import welvenex.core.usecases.member.PutMemberProfileImageUseCase
import welvenex.core.usecases.member.RegisterStudentUseCase
import welvenex.core.usecases.survey.SelectionForSurveyModel
import welvenex.core.usecases.topup.DeletePaymentCardUseCase
import welvenex.core.usecases.topup.PutPreferedPaymentCardUseCase
import welvenex.core.usecases.topup.RegisterCardUseCase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.threeten.bp.LocalDateTime
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Upper-cases the home country code and turns it into a display name in the device's default
 * language, so "se" becomes "SE" and then "Sweden" on an English device. The date of birth is
 * parsed as a local date-time and reduced to its date, so "1990-05-12T00:00:00" becomes
 * "1990-05-12". A blank date gives "" rather than a parse error. The profile image is left null.
 */
fun MemberModel.toProfileSettingsState(): ProfileSettingsState {

    return ProfileSettingsState(
        firstName = firstName,
        lastname = lastName,
        email = email,
        country = homeCountryCode.toUpperCase(Locale.ROOT).let { Locale("", it).displayCountry },
        dateOfBirth = if (dateOfBirth.isBlank()) ""
        else LocalDate.parse(
            dateOfBirth,
            DateTimeFormatter.ISO_LOCAL_DATE_TIME
        ).format(DateTimeFormatter.ISO_LOCAL_DATE),
        currencyCode = balance.currency,
        countryCode = homeCountryCode,
        vip = vip,
        staff = staff,
        isStudent = student,
    )
}

class ProfileViewModel(
    private val memberRepo: MemberRepo,
    private val deleteAccountRepo: DeleteAccountRepo,
    private val surveyResponseSelectorRepo: SurveyResponseSelectorRepo,
    private val favoriteOrderRepo: FavoriteOrderRepo,
    private val prefs: EhPrefs,
    private val context: Context,
    private val errorHost: ErrorHost,
    private val eventLogger: EventLogger,
    private val facebookLogger: FacebookLogger,
    private val wearableCommunication: WearableCommunication
) : AutoDisposeViewModel() {

    companion object {
        const val MEMBER_ATTR_GOOGLE_ANALYTICS = "allowGoogleAnalyticsTracking"
        const val MEMBER_ATTR_FACEBOOK = "allowFacebookTracking"
        const val MEMBER_ATTR_POSITION = "allowPositionTracking"
        const val MEMBER_ATTR_MARKETING = "allowMarketingPush"
    }

    /**
     * Neither copy below exists until the first member emission reaches saveData, and reading
     * either one earlier throws, so callers check isProfileSettingsStateInitialized first.
     */
    var chosenReceipt: ReceiptModel? = null
    lateinit var originalProfileSettingsState: ProfileSettingsState
    lateinit var profileSettingsState: ProfileSettingsState
    var cardResponseUrlObserver: MutableLiveData<LceResource<String>> = MutableLiveData()

    /**
     * Starts at true so the screen shows loading until the first state arrives; as a
     * BehaviorSubject it replays the latest value to late subscribers.
     */
    private val profileSettingsLoadingStateSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(true)

    /**
     * Null until getSurveyResponseSelector's source emits.
     */
    var selectionForSurveyModel: SelectionForSurveyModel? = null

    init {
        // subscribeOn moves the subscription onto the IO scheduler and observeOn delivers results
        // on the main thread, so saveData and showError touch state on the main thread.
        // AutoDispose ends the subscription along with this view model.
        memberRepo
            .getMemberModelObservable()
            .map {
                it.toProfileSettingsState()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                saveData(it)
            }, {
                showError(it)
            })
    }

    fun getProfileSettingsLoadingStateResourceObservable(): Observable<Boolean> {
        return profileSettingsLoadingStateSubject
    }

    private fun saveData(profileSettingsState: ProfileSettingsState) {
        // Both fields get their own copy. If they shared one instance, edits to the editable state
        // would also change the original, and hasChangesBeenMade would always return false. The
        // copy is shallow, but every field holds an immutable value.
        this.originalProfileSettingsState = profileSettingsState.copy()
        this.profileSettingsState = profileSettingsState.copy()
        profileSettingsLoadingStateSubject.onNext(false)
    }

    fun hasChangesBeenMade(): Boolean {
        // Data-class equality compares every constructor property, so any edited field, including
        // the image Uri, counts as a change.
        return originalProfileSettingsState != profileSettingsState
    }

    fun isProfileSettingsStateInitialized(): Boolean {
        return this::profileSettingsState.isInitialized
    }

    /**
     * The two Facebook SDK switches are always set to isEnabled. The marketing user property and
     * the on/off event are logged only when updateFacebookMarketing is true.
     */
    fun setFacebookTracking(isEnabled: Boolean, updateFacebookMarketing: Boolean = false) {
        if (updateFacebookMarketing) {
            eventLogger.setUserPropertyFacebookMarketing(isEnabled)
            if (isEnabled) {
                eventLogger.logEventFacebookMarketingOn()
            } else {
                eventLogger.logEventFacebookMarketingOff()
            }
        }
        FacebookSdk.setAutoLogAppEventsEnabled(isEnabled)
        FacebookSdk.setAdvertiserIDCollectionEnabled(isEnabled)
    }

    fun logEventGoogleMarketingToggle(isEnabled: Boolean) {
        eventLogger.setUserPropertyGoogleMarketing(isEnabled)
        if (isEnabled)
            eventLogger.logEventGoogleMarketingOn()
        else {
            eventLogger.logEventGoogleMarketingOff()
        }
    }

    fun patchMember(vararg patches: PatchAddOp) {
        // The vararg array becomes a list for the use case; with no patches, an empty list is
        // still sent.
        val patchOps = patches.asList()
        MemberPatchUseCase(prefs.memberNumberOrLogout, patchOps).execute({
            memberRepo.fetchMember()
        }, {
            showError(it)
        })
    }

    /**
     * Decodes the picked image, writes it as a JPEG at quality 13 (0–100 scale) to a fixed file in
     * app storage, and uploads it as a multipart part named "file". Each upload overwrites the
     * previous file. It uses the context argument, not the injected one.
     */
    fun sendProfileImage(uri: Uri, context: Context) {
        @Suppress("DEPRECATION")
        val bitmap: Bitmap =
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        val file =
            File(context.filesDir, "profile.jpg")
        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 13, it)
            it.flush()
        }
        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val imageRequestBody =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        PutMemberProfileImageUseCase(prefs.memberNumberOrLogout, imageRequestBody).single()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                memberRepo.fetchMember()
            }, {
                showError(it)
            })
    }

    /**
     * A response with success false is not a stream error, so it is turned into a
     * StudentRegistrationFailureException here. Going through showError, it still triggers a
     * member re-fetch.
     */
    private fun handleStudentRegistration(result: RegisterStudentUseCase.Response) {
        if (result.success) {
            eventLogger.logEventStudentRegistrationSucceeded()
            memberRepo.fetchMember()
        } else {
            showError(StudentRegistrationFailureException(context))
        }
    }

    fun logEventSpecificReceiptClick() {
        eventLogger.logEventSpecificReceiptClick()
    }

    fun registerStudent(personalNumber: String) {
        RegisterStudentUseCase(prefs.memberNumberOrLogout, personalNumber).execute({
            handleStudentRegistration(it)
        }, {
            showError(it)
        })
    }

    fun deregisterStudent() {
        DeregisterStudentUseCase(prefs.memberNumberOrLogout).execute({
            memberRepo.fetchMember()
        }, {
            showError(it)
        })
    }

    fun fetchCardUrl() {
        RegisterCardUseCase(prefs.memberNumberOrLogout).execute({ url ->
            registerCardResult(url)
        }, {
            showError(it)
        })
    }

    /**
     * LiveData's postValue accepts calls from any thread. A null URL is posted as an error
     * resource instead of being dropped, so an observer of cardResponseUrlObserver always hears
     * back.
     */
    private fun registerCardResult(url: String?) {
        if (url != null) {
            cardResponseUrlObserver.postValue(LceResource.success(url))
        } else {
            cardResponseUrlObserver.postValue(LceResource.error(Throwable("Unknown error")))
        }
    }

    /**
     * cardName defaults to "", so callers that only change the preferred flag can leave it out.
     */
    fun setPreferredCard(paymentToken: String, isPreferred: Boolean, cardName: String = "") {
        PutPreferedPaymentCardUseCase(
            prefs.memberNumberOrLogout,
            paymentToken,
            cardName,
            isPreferred
        ).execute({
            memberRepo.fetchMember()
        }, {
            showError(it)
        })
    }

    fun deletePaymentCard(paymentToken: String) {
        DeletePaymentCardUseCase(prefs.memberNumberOrLogout, paymentToken).execute({
            memberRepo.fetchMember()
        }, {
            showError(it)
        })
    }

    fun sendEmailActionEvent(oldEmail: String, newEmail: String) {
        // Blank counts as no email. "" → "a@x" logs added, "a@x" → "b@x" logs modified, and "a@x"
        // → "" logs deleted. An unchanged address, or blank on both sides, logs nothing because no
        // branch of the when matches.
        val isAddingEmail = oldEmail.isBlank() && !newEmail.isBlank()
        val isModifyingEmail =
            !oldEmail.isBlank() && !newEmail.isBlank() && oldEmail != newEmail
        val isDeletingEmail = !oldEmail.isBlank() && newEmail.isBlank()

        when {
            isAddingEmail -> eventLogger.logEventEmailAdded()
            isModifyingEmail -> eventLogger.logEventEmailModified()
            isDeletingEmail -> eventLogger.logEventEmailDeleted()
        }
    }

    fun logEventNotificationChange(wasEnabled: Boolean) {
        // The flag holds the value before the change, so the new value is its inverse
        eventLogger.setUserPropertyPushNotifications(!wasEnabled)
        if (wasEnabled) {
            eventLogger.logEventPushNotificationOff()
            facebookLogger.logEventPushNotificationOff()
        } else {
            eventLogger.logEventPushNotificationOn()
            facebookLogger.logEventPushNotificationOn()
        }
    }

    /**
     * The wearable counts as enabled exactly when a non-blank member number is stored for it.
     */
    fun isWearableEnabled(): Boolean {
        val memberNumber = prefs.WEARABLE_MEMBERNUMBER
        if (memberNumber.isNullOrBlank()) return false
        return true
    }

    fun setWearableEnabled(enabled: Boolean) {
        // Enabling copies the current member number into the wearable pref and sends it; disabling
        // clears the pref. Because the message payload cannot be null, an empty string is sent on
        // disable. It goes to the first node in Constants.wearNodesWithApp.
        val memberNumber = if (enabled) {
            prefs.WEARABLE_MEMBERNUMBER = prefs.memberNumber
            prefs.WEARABLE_MEMBERNUMBER
        } else {
            prefs.WEARABLE_MEMBERNUMBER = null
            null
        }
        wearableCommunication.sendMessage(
            context,
            Constants.wearNodesWithApp.first().id,
            "wearableMemberNumber",
            memberNumber ?: ""
        )
    }

    /**
     * Requests a fresh member load before showing the error, so a successful reload can overwrite
     * both state copies through saveData.
     */
    private fun showError(throwable: Throwable) {
        memberRepo.fetchMember()
        errorHost.showError(throwable)
    }

    /**
     * deleteAccount() is called while the chain is built, but andThen subscribes to its
     * Completable only after authentication completes. A failed or cancelled authentication ends
     * the chain before deletion.
     */
    fun authenticateAndDeleteAccount(fragment: Fragment): Completable {
        return AuthenticationHandler.authenticate(
            fragment = fragment,
            title = fragment.getString(R.string.profile_delete_account_confirm_delete),
            description = fragment.getString(R.string.profile_delete_account_authenticate_pin_message)
        )
            .andThen(deleteAccount())
    }

    private fun deleteAccount(): Completable {
        // Falls back to "" when no member model has been loaded yet.
        val detailedMessage =
            memberRepo.latestMemberModel?.phoneNumber ?: ""

        return deleteAccountRepo.deleteAccount(
            myWelveNexNumber = prefs.memberNumberOrLogout,
            phoneNumber = detailedMessage
        )
    }

    internal fun deleteFavouriteOrder(): Completable {
        return favoriteOrderRepo.deleteFavouriteOrder(prefs.memberNumberOrLogout)

    }

    fun getSurveyResponseSelector(
        memberModel: MemberModel,
        language: String
    ): Completable {
        // The map stores the response as a side effect, and ignoreElement drops the value, so
        // callers get only completion or error and read the result from selectionForSurveyModel.
        // currentTime is the device's local date-time in ISO-8601 form, without a zone.
        return surveyResponseSelectorRepo.getResponseSelector(
            surveyTypeKey = "AccountDeletionRequests",
            memberHomeCountryCode = memberModel.homeCountryCode,
            myWelveNexNumber = memberModel.myWelveNexNumber,
            languageCode = language,
            currentTime = LocalDateTime.now().toString()
        )
            .map {
                selectionForSurveyModel = it
            }
            .ignoreElement()
    }

    /**
     * The title and message are resolved from resources when the exception is built, so the
     * context must be usable at that point.
     */
    class StudentRegistrationFailureException(context: Context) : BaseErrorClass(
        title = context.getString(R.string.dialog_general_error_title),
        message = context.getString(R.string.dialog_error_student_default)
    )

    fun resetValueForFavourite() {
        favoriteOrderRepo.resetValue()
    }

}
