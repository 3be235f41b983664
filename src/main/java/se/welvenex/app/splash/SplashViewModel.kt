/*
 * Drives startup on the splash screen. It reads the stored member number, fetches and saves the
 * member, then runs the remaining startup calls in parallel. Which calls run depends on whether
 * both payment toggles are already set. Config and terms failures become typed exceptions, so the
 * caller can tell a failed mandatory call from pending terms acceptance. It also exposes a
 * 15-second timer and a helper that sends the member number to a wearable.
 */
package se.welvenex.app.splash

import android.content.Context

import com.welvenex.common.util.AuthorizationHandler
import com.welvenex.common.util.Constants

import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.EhBuildConfig
import welvenex.core.WearableCommunication
import welvenex.core.analytics.EventLogger
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.usecases.GetConfigUseCase
import welvenex.core.usecases.member.PaymentOptionsUseCase
import welvenex.core.usecases.register.NeedToVerifyTermsUseCase

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import se.welvenex.app.repositories.AppInfoRepo

class SplashViewModel(
    val memberRepo: MemberRepo,
    val appInfoRepo: AppInfoRepo,
    val featureToggles: EhFeatureToggles,
    val topUpValuesRepo: TopUpValuesRepo,
    val prefs: EhPrefs,
    val buildConfig: EhBuildConfig,
    val wearableCommunication: WearableCommunication,
    private val eventLogger: EventLogger
) : AutoDisposeViewModel() {

    /**
     * Completes once after 15 seconds and does not check login state itself.
     */
    fun showBarcodeIfLoginTakesLongerTime(): Completable = Completable.timer(15, TimeUnit.SECONDS)

    fun startUpTasks(): Completable {
        // Merged with the startup calls, this keeps the whole Completable from finishing sooner
        // than 750 ms, even when every call returns faster.
        val timer = Completable.timer(750, TimeUnit.MILLISECONDS)
        // The steps run in order: local login check, then member fetch, then the parallel tasks.
        // An error at any step ends the chain with that error.
        return checkUserLoggedIn()
            .flatMap(::fetchUserData)
            .flatMapCompletable {
                getStartTaskList(it, timer)
            }
    }

    // Payment options and top-up values are only fetched when the payment toggles are not yet known
    private fun getStartTaskList(memberId: String, timer: Completable): Completable {
        return if (featureToggles.PAYMENT_OPTION_SWISH_ENABLED != null && featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED != null) {
            getStartTaskForLoggedInUser(memberId, timer)
        } else {
            getStartTaskForNewUser(memberId, timer)
        }
    }

    private fun getStartTaskForLoggedInUser(memberId: String, timer: Completable): Completable {
        // mergeArray subscribes to all sources at once. The first error terminates the merge and
        // disposes the sources still running.
        return Completable.mergeArray(
            appInfoRepo.getAppUpdateInfo(),
            fetchConfig(memberId),
            checkNeedToAcceptTos(memberId),
            timer
        )
    }

    private fun getStartTaskForNewUser(memberId: String, timer: Completable): Completable {
        return Completable.mergeArray(
            fetchPaymentOptions(memberId),
            fetchTopUpValues(memberId),
            appInfoRepo.getAppUpdateInfo(),
            fetchConfig(memberId),
            checkNeedToAcceptTos(memberId),
            timer
        )
    }


    /**
     * fromCallable defers reading prefs until subscription. A null member number becomes an error
     * signal rather than a thrown call.
     */
    internal fun checkUserLoggedIn(): Single<String> = Single.fromCallable {
        prefs.memberNumber ?: throw UserNotLoggedInException()
    }

    /**
     * Emits the same member number it was given, not the member. Storing the member and logging
     * the push flag are side effects.
     */
    private fun fetchUserData(memberNumber: String): Single<String> = memberRepo.fetchMemberSingle(memberNumber)
        .doOnSuccess { member ->
            memberRepo.updateMemberInfo(member)
            logEventNotificationChange(member.allowMarketingPush)
        }
        .map { memberNumber }

    private fun fetchPaymentOptions(memberNumber: String): Completable = PaymentOptionsUseCase(memberNumber)
        .single()
        .doOnSuccess { featureToggles.savePaymentOptions(it) }
        .ignoreElement()

    private fun fetchTopUpValues(memberNumber: String): Completable = topUpValuesRepo.topUpValuesSingle(memberNumber)
        .ignoreElement()

    /**
     * On failure, default config values are saved before the error is replaced. The toggles then
     * hold defaults even though startup fails.
     */
    private fun fetchConfig(memberNumber: String): Completable =
        GetConfigUseCase(memberNumber)
            .single()
            .doOnSuccess { featureToggles.saveConfigValues(it) }
            .doOnError {
                featureToggles.saveDefaultConfigValues()
            }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(MandatoryAPICallException()) }

    /**
     * A true result is thrown as NeedsAcceptTosException inside doOnSuccess and turned into an
     * error. onErrorResumeNext keeps that exception and maps every other error to
     * MandatoryAPICallException.
     */
    private fun checkNeedToAcceptTos(memberNumber: String): Completable =
        NeedToVerifyTermsUseCase(memberNumber, AuthorizationHandler.getAuthorizationString(prefs, buildConfig))
            .single()
            .doOnSuccess { if (it) throw NeedsAcceptTosException() }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(if (it is NeedsAcceptTosException) it else MandatoryAPICallException()) }

    /**
     * Requires at least one entry in Constants.wearNodesWithApp, because first() throws on an
     * empty collection.
     */
    fun sendMemberNumberToWearable(context: Context, memberNumber: String) {
        wearableCommunication.sendMessage(
            context,
            Constants.wearNodesWithApp.first().id,
            "/wearable_path_member_number",
            memberNumber)
    }

    private fun logEventNotificationChange(wasEnabled: Boolean) {
        eventLogger.setUserPropertyPushNotifications(wasEnabled)
    }
}
