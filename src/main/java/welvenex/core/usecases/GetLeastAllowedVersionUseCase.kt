/*
 * Fetches, through the injected application API, the least allowed version for the device type
 * given at construction. It then maps the API response into the app's version model.
 */
package welvenex.core.usecases

import welvenex.api.beproud.ApplicationAPI

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetLeastAllowedVersionUseCase(
    private var deviceType: String,
) : SingleUseCase<LeastAllowedVersionResponseModel>(), KoinComponent {

    private val applicationAPI: ApplicationAPI by inject()

    override fun createSingle(): Single<LeastAllowedVersionResponseModel> {
        return applicationAPI.getLeastAlowedVersion(deviceType)
            .map {
                 it.toModel()
            }
    }

}
