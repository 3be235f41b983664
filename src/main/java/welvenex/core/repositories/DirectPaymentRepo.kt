/*
 * Starts, refunds and checks direct payments and lists payment options, always for the member that
 * MemberRepo currently reports. Each public method first asks MemberRepo for the latest member as
 * a Single. It then flatMaps into one use case's single(), passing the member's number as the
 * identifier. If the member lookup fails, the chain ends before any use case is built. Only the
 * start call uses more member data, filling in the country, currency and order number when the
 * caller leaves them out.
 */
package welvenex.core.repositories

import welvenex.api.beproud.models.StartDirectPaymentRequest
import welvenex.core.usecases.member.PaymentOptionsPreorderUseCase
import welvenex.core.usecases.member.PaymentOptionsUseCase
import welvenex.core.usecases.payment.DirectPaymentRefundUseCase
import welvenex.core.usecases.payment.DirectPaymentUseCase
import welvenex.core.usecases.payment.GetDirectPaymentStatusUseCase

import io.reactivex.Single

/**
 * Holds no state besides memberRepo, so each call reads the member afresh and two calls may act
 * for different members if the current member changes between them.
 */
class DirectPaymentRepo(
    private val memberRepo: MemberRepo
) {

    /**
     * @param amount - total order amount.
     * @param orderType - order type key.
     * @param directPaymentMethodKey - This information can be obtained by using the get direct payment options request
     * @param orderNumber - Online order number (optional). Falls back to the member's number.
     * @param coffeeShopId - Optional value.
     * @param marketCountryCode - Country code. Falls back to the member's balance country code when empty.
     * @param currencyCode - Optional parameter. In case you don't provide it, the member's balance currency is used.
    */
    fun getDirectPaymentInfo(
        amount: Double,
        orderType: String,
        directPaymentMethodKey: String,
        orderNumber: String? = null,
        coffeeShopId: Int? = null,
        marketCountryCode: String,
        currencyCode: String = ""
    ): Single<DirectPaymentUseCase.DirectPaymentModel> {
        return memberRepo
            .getLatestMemberSingle()
            .flatMap { member ->
                val memberId = member.myWelveNexNumber
                // Prefers the caller's market code. For example, "SE" is sent as is, while ""
                // falls back to the member's balance country code.
                val countryCode = getCountryCode(
                    marketCountryCode = marketCountryCode,
                    countryCode = member.balance.countryCode
                )
                // currencyCode defaults to "", so omitting it sends member.balance.currency, while
                // passing "EUR" keeps "EUR".
                val currency = getCurrencyCode(
                    orderCurrencyCode = currencyCode,
                    memberCurrencyCode = member.balance.currency
                )
                // Only null falls back to the member's number; an empty orderNumber is sent as is.
                val onlineOrderNumber = orderNumber ?: member.myWelveNexNumber
                // coffeeShopId and amount pass through unchanged, with coffeeShopId possibly null.
                DirectPaymentUseCase(
                    myWelveNexNumber = memberId,
                    startDirectPaymentRequest = StartDirectPaymentRequest(
                        marketCountryCode = countryCode,
                        coffeeShopId = coffeeShopId,
                        amount = amount,
                        currencyCode = currency,
                        orderNumber = onlineOrderNumber,
                        orderType = orderType,
                        directPaymentMethodKey = directPaymentMethodKey
                    )
                ).single()
            }
    }

    private fun getCountryCode(marketCountryCode: String, countryCode: String): String {
        // Taken together the two checks pass for any non-empty string, so only "" triggers the
        // fallback.
        return if (marketCountryCode.isNotBlank() || marketCountryCode.isNotEmpty()) marketCountryCode else countryCode
    }

    private fun getCurrencyCode(orderCurrencyCode: String, memberCurrencyCode: String): String {
        return if (orderCurrencyCode.isNotBlank() || orderCurrencyCode.isNotEmpty()) orderCurrencyCode else memberCurrencyCode
    }

    fun getDirectPaymentMethods(): Single<PaymentOptionsUseCase.PaymentOptions> {
        return memberRepo
            .getLatestMemberSingle()
            .flatMap { member ->
                val memberId = member.myWelveNexNumber
                PaymentOptionsUseCase(memberRegistrationId = memberId).single()
            }
    }

    /**
     * @param marketCountryCode - Country code (Mandatory)
     * */
    fun getDirectPaymentMethodsForPreorder(marketCountryCode: String): Single<PaymentOptionsPreorderUseCase.PreOrderPaymentOptions> {
        return memberRepo
            .getLatestMemberSingle()
            .flatMap { member ->
                val memberId = member.myWelveNexNumber
                // Unlike getDirectPaymentInfo, the country code is sent as given, with no fallback
                // to the member's balance country.
                PaymentOptionsPreorderUseCase(
                    memberRegistrationId = memberId,
                    countryCode = marketCountryCode
                ).single()
            }
    }

    /**
     * @param paymentTransactionKey - Payment transaction key. (Mandatory)
     * */
    fun refundDirectPayment(paymentTransactionKey: String): Single<DirectPaymentRefundUseCase.DirectPaymentRefundModel> {
        return memberRepo
            .getLatestMemberSingle()
            .flatMap { member ->
                val memberId = member.myWelveNexNumber
                // The refund is requested against the current member's number, so the transaction
                // key must belong to that member's payment for the call to match.
                DirectPaymentRefundUseCase(
                    myWelveNexNumber = memberId,
                    paymentTransactionKey = paymentTransactionKey
                ).single()
            }
    }

    /**
     * @param paymentTransactionKey - Payment transaction key. (Mandatory)
     * */
    fun getDirectPaymentStatus(paymentTransactionKey: String): Single<GetDirectPaymentStatusUseCase.GetPaymentTransactionModel> {
        return memberRepo
            .getLatestMemberSingle()
            .flatMap { member ->
                val memberId = member.myWelveNexNumber
                GetDirectPaymentStatusUseCase(
                    myWelveNexNumber = memberId,
                    paymentTransactionKey = paymentTransactionKey
                ).single()
            }
    }

}
