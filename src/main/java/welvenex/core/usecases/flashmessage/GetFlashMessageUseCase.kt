/*
 * Fetches the flash message for one country and maps the API response into a FlashMessageModel,
 * filling missing fields with defaults.
 */
package welvenex.core.usecases.flashmessage

import welvenex.api.beproud.FlashMessageAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 *  Use case that gets the flash message from the server
 */
class GetFlashMessageUseCase(val countryCode: String) : SingleUseCase<FlashMessageModel>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, inside createSingle.
     */
    private val flashMessageApi: FlashMessageAPI by inject()

    override fun createSingle(): Single<FlashMessageModel> {
        return flashMessageApi.getFlashMessage(countryCode).map { response -> response.toModel() }
    }
}

/**
 * A null message becomes empty and a null country code becomes SE, so this mapper never yields
 * nulls.
 */
private fun FlashMessageAPI.FlashMessage.toModel(): FlashMessageModel {
    return FlashMessageModel(
        message = message ?: "",
        countryCode = countryCode ?: "SE"
    )
}
