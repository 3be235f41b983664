/*
 * Requests configuration for a member number as a Single and maps the response to a
 * ConfigurationResponseModel, passing false to the SingleUseCase base constructor.
 */
package welvenex.core.usecases

import welvenex.api.apis.ConfigAPI
import io.reactivex.Single
import org.koin.core.component.inject

class GetConfigUseCase(val memberNumber: String) : SingleUseCase<ConfigurationResponseModel>(false) {

    private val configApi: ConfigAPI by inject()

    override fun createSingle(): Single<ConfigurationResponseModel> = configApi.getConfiguration(memberNumber).map { it.toModel() }
}
