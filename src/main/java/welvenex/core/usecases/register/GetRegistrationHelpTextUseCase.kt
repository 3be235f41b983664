/*
 * Use case that fetches the registration help text as a string from the application API, with no
 * constructor inputs.
 */
package welvenex.core.usecases.register

import welvenex.api.beproud.ApplicationAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetRegistrationHelpTextUseCase(
) : SingleUseCase<String>(), KoinComponent {


    private val applicationApi by inject<ApplicationAPI>()

    override fun createSingle(): Single<String> {
        // Both arguments are fixed literals, so every call asks for the same text regardless of
        // member or device.
        return applicationApi.getRegistrationHelpText("androidPhone", "00000000-0000-0000-0000-000000000000")
    }

}
