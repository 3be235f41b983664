/*
 * Asks the registration API for a card-registration view for the given registration id and emits
 * only its URL, dropping the rest of the response.
 */
package welvenex.core.usecases.topup

import welvenex.api.beproud.PaymentCardRegistrationAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class RegisterCardUseCase(private val memberRegistrationId: String) : SingleUseCase<String>() {

    private val paymentCardRegistrationAPI : PaymentCardRegistrationAPI by inject()

    override fun createSingle(): Single<String> {
        return paymentCardRegistrationAPI.getRegistrationView(memberRegistrationId).map { it.paymentCardRegistrationUrl }
    }
}
