/*
 * Sends a product or subscription gift to a recipient identified by phone number. The message,
 * sender name and phone number are held in subjects that the form writes to, and sendGift reads
 * their current values. giftDetails must be set before giftItem, checkFunds or sendGift are used,
 * because each of them dereferences it. Assigning paymentMethod re-runs the balance check that
 * feeds hasFunds. authenticateAndSend chains device authentication with the gift request.
 */
package com.welvenex.sendgift

import android.app.Application
import androidx.fragment.app.Fragment
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.sendgift.delegates.GiftItem
import com.welvenex.sendgift.repository.PurchasableGiftsRepo
import com.welvenex.sendgift.repository.PurchasableSubscriptionsRepo
import com.uber.autodispose.AutoDispose
import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.analytics.ScreenTracker
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.PurchasableGiftModel
import welvenex.core.usecases.member.PurchasableGiftRequestModel
import welvenex.core.usecases.member.PurchasableSubscriptionGiftRequestModel
import welvenex.core.usecases.member.PurchasableSubscriptionItem
import welvenex.core.usecases.payment.PaymentMethodModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SendGiftViewModel(
    val memberRepo: MemberRepo,
    val purchasableGiftsRepo: PurchasableGiftsRepo,
    val purchasableSubscriptionsRepo: PurchasableSubscriptionsRepo,
    val screenTracker: ScreenTracker,
    val applicationContext: Application
) : AutoDisposeViewModel() {

    /**
     * Its giftType picks which repository receives the request and which key is sent. A null
     * giftType makes both sendGift and giftItem throw.
     */
    var giftDetails: GiftDetails? = null
    /**
     * Each field subject is seeded with an empty string, so blockingFirst returns at once and
     * never blocks waiting for input.
     */
    val messageToRecipientObservable: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val senderNameObservable: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    val recipientPhoneNumberObservable: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Stays false until a funds check succeeds. Changing the selected subscription item does not
     * re-run that check.
     */
    val hasFunds: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun memberModel(): Observable<MemberModel> {
        return memberRepo.getMemberModelObservable()
    }

    /**
     * Returns an error Completable when no payment method is set. Missing gift keys or a null
     * giftType throw directly instead.
     */
    private fun sendGift(): Completable {
        val paymentMethod = paymentMethod
            ?: return Completable.error(Throwable("no paymentMethod selected"))

        // Both branches normalise the phone number with fixPhoneNumber and fall back to the raw
        // input when it returns null.
        return when (giftDetails?.giftType) {
            GiftType.PRODUCT -> purchasableGiftsRepo.sendGift(
                PurchasableGiftRequestModel(
                    giftDetails?.purchasableGiftModel?.couponTemplateKey!!,
                    HelperFunctions.fixPhoneNumber(
                        applicationContext,
                        recipientPhoneNumberObservable.blockingFirst()
                    ) ?: recipientPhoneNumberObservable.blockingFirst(),
                    senderNameObservable.blockingFirst(),
                    messageToRecipientObservable.blockingFirst(),
                    paymentMethod
                )
            )
            GiftType.SUBSCRIPTION -> purchasableSubscriptionsRepo.sendSubscriptionGift(
                PurchasableSubscriptionGiftRequestModel(
                    giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionItem?.purchasableSubscriptionGiftKey!!,
                    HelperFunctions.fixPhoneNumber(
                        applicationContext,
                        recipientPhoneNumberObservable.blockingFirst()
                    ) ?: recipientPhoneNumberObservable.blockingFirst(),
                    senderNameObservable.blockingFirst(),
                    messageToRecipientObservable.blockingFirst(),
                    paymentMethod
                )
            )
            // This throws while the Completable is being built, so callers see an exception rather
            // than an onError.
            null -> throw IllegalStateException("GiftType can be not NULL.")
        }
    }

    /**
     * sendGift() runs as soon as this method is called, not after authentication succeeds. Field
     * values and gift keys are therefore read at call time, and missing keys throw before any
     * authentication prompt appears.
     */
    fun authenticateAndSend(fragment: Fragment): Completable {
        return AuthenticationHandler
            .authenticate(
                fragment,
                title = fragment.getString(R.string.authentication_title_send_gift),
                description = fragment.getString(R.string.authentication_description_send_gift)
            )
            .andThen(sendGift())
    }

    /**
     * The check runs on every assignment, including null. Null is not a PayCard, so the check then
     * compares the balance.
     */
    var paymentMethod: PaymentMethodModel? = null
        set(value) {
            field = value
            checkFunds()
        }

    private fun checkFunds() {
        memberRepo.getLatestMemberSingle().map {
            // A pay card always counts as funded; other methods need a member balance at least the
            // gift amount. giftItem throws when giftDetails or its selected item is missing,
            // and that error lands in the error branch, so hasFunds becomes false.
            paymentMethod is PaymentMethodModel.PayCard || it.balance.amount >= giftItem.amount
        }.`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Emits the result of the pay card or balance comparison.
                hasFunds.onNext(it)
            }, {
                // A failed member lookup or a missing gift item is reported as not funded.
                hasFunds.onNext(false)
            })
    }

    private fun PurchasableGiftModel.toGiftItem() =
        GiftItem(this, headingText, amount, couponTemplateKey, currency, imageUrl, false)

    private fun PurchasableSubscriptionItem.toGiftItem() = GiftItem(
        this,
        heading,
        amount,
        purchasableSubscriptionGiftKey,
        currency,
        imageUrl,
        false
    )

    /**
     * Recomputed on every access from the current giftDetails, so it always reflects the latest
     * selected subscription item.
     */
    val giftItem: GiftItem<*> get() = when (giftDetails?.giftType) {
        GiftType.PRODUCT -> giftDetails?.purchasableGiftModel?.let { it.toGiftItem() }!!
        GiftType.SUBSCRIPTION -> (giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionItem)?.let { it.toGiftItem() }!!
        null -> throw IllegalStateException(" GiftItem can not be null")
    }


    /**
     * Selects the first item in the group whose period length, as an Int, equals selectedPeriod.
     * For example, with periods 1, 3 and 12, passing 3 selects the 3-period item. If nothing
     * matches, first throws NoSuchElementException.
     */
    fun updateSelectedItemPeriod(selectedPeriod: Int) {
        giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionItem =
            giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionGroup?.first { purchasableSubscriptionItem ->
                return@first purchasableSubscriptionItem.subscriptionPeriodLength.toInt() == selectedPeriod
            }!!
    }

    /**
     * Unlike updateSelectedItemPeriod, this treats selectedPeriod as a list index. An index
     * outside the group throws IndexOutOfBoundsException.
     */
    fun updateSelectedPeriod(selectedPeriod: Int) {
        giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionItem =
            giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionGroup!!.get(
                selectedPeriod
            )
    }
}
