package se.welvenex.app.activities

import welvenex.core.usecases.member.PaymentOptionsUseCase

/**
 * Empty success callback; the fetch matters only for what it does elsewhere, not for this value.
 */
internal object FetchPaymentOptionsSuccessHandler : Function1<PaymentOptionsUseCase.PaymentOptions, Unit> {
    override fun invoke(options: PaymentOptionsUseCase.PaymentOptions) {
        // The result is not used here.
    }
}
