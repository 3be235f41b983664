/*
 * Fetches delete-account display text for a content key, country and language, and maps the HTML
 * payload to a DeleteAccountUserMessagesModel; the API comes from Koin on first use.
 */
package welvenex.core.usecases.deleteaccount

import welvenex.api.beproud.DeleteAccountMessagesAPI
import welvenex.api.beproud.models.HtmlContent
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteAccountMessagesUseCase(
    private val contentKey: String,
    private val countryCode: String,
    private val languageCode: String,
) : SingleUseCase<DeleteAccountUserMessagesModel>(), KoinComponent {

    private val deleteAccountMessagesAPI: DeleteAccountMessagesAPI by inject()

    override fun createSingle(): Single<DeleteAccountUserMessagesModel> =
        deleteAccountMessagesAPI.getDeleteAccountDisplayMessages(
            contentKey = contentKey,
            countryCode = countryCode,
            languageCode = languageCode
        ).map { it.toModel() }

}

/**
 * A null content field becomes an empty string, so the model always holds a non-null HTML string.
 */
private fun HtmlContent.toModel() =
    DeleteAccountUserMessagesModel(content.orEmpty())
