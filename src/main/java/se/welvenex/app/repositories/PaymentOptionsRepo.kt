/*
 * Fetches a member's payment options and saves them into the given feature toggles before passing
 * them on.
 */
package se.welvenex.app.repositories

import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.usecases.member.PaymentOptionsUseCase

import io.reactivex.Single

class PaymentOptionsRepo {

  fun getPaymentOptionsSingle(memberNumber: String, featureToggles: EhFeatureToggles): Single<PaymentOptionsUseCase.PaymentOptions> {
    return PaymentOptionsUseCase(memberNumber)
      .single()
      .doOnSuccess { featureToggles.savePaymentOptions(it) }
  }
}
