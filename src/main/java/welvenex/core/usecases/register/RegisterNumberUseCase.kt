/*
 * Use case that registers a phone number: it converts the request model to the API request, calls
 * the registration API, and maps the response back to a model.
 */
package welvenex.core.usecases.register

import welvenex.api.beproud.RegistrationAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegisterNumberUseCase(
        private val input: RegisterRequestModel
) : SingleUseCase<RegisterResponseModel>(), KoinComponent {


    private val registrationApi by inject<RegistrationAPI>()

    override fun createSingle(): Single<RegisterResponseModel> {

        // Conversions use the `fromModel` and `toModel` extensions declared alongside this use
        // case.
        return registrationApi.registerMSISDNObserverable(input.fromModel()).map { it.toModel() }
    }
}
