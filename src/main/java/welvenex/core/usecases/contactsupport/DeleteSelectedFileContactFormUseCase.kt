/*
 * Asks the injected ContactFormAPI to delete the attachment image identified by the given token
 * and passes the raw ResponseBody through unchanged, without checking its content.
 */
package welvenex.core.usecases.contactsupport

import welvenex.api.beproud.ContactFormAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import okhttp3.ResponseBody

import org.koin.core.component.inject

class DeleteSelectedFileContactFormUseCase(val token : String) : SingleUseCase<ResponseBody>() {

    private val contactFormAPI: ContactFormAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return contactFormAPI.deleteContactFormAttachmentImage(token)
    }

}
