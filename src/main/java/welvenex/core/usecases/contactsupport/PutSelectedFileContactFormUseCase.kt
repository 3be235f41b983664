/*
 * Uploads one multipart file part through the contact-form API and maps the response to a
 * FileUploadModel of token and expiry; Koin supplies the API on first use.
 */
package welvenex.core.usecases.contactsupport

import welvenex.api.beproud.ContactFormAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PutSelectedFileContactFormUseCase(
    private val filePart: MultipartBody.Part,
) : SingleUseCase<FileUploadModel>(), KoinComponent {

    private val contactFormAPI: ContactFormAPI by inject()

    override fun createSingle(): Single<FileUploadModel> =
        contactFormAPI.putContactFormAttachmentImage(filePart).map {
            // Null token or expiry map to empty strings.
            FileUploadModel(it.token.orEmpty(), it.expiresAt.orEmpty())
        }
}
