/*
 * Fetches the contact form template for the given country code through the injected
 * ContactFormAPI, using the fixed TEMPLATE_ID, and maps the response into a
 * ContactFormTemplateModel.
 */
package welvenex.core.usecases.contactsupport

import welvenex.api.beproud.ContactFormAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.inject

class ContactFormTemplateUseCase(private val countryCode: String) : SingleUseCase<ContactFormTemplateModel>() {

    private val contactFormAPI: ContactFormAPI by inject()

    override fun createSingle(): Single<ContactFormTemplateModel> {
        return contactFormAPI.getContactFormTemplate(TEMPLATE_ID, countryCode).map {
            it.toModel()
        }
    }
}
