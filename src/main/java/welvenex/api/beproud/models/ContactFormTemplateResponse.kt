/*
 * Wraps one ContactFormTemplate; the no-argument constructor leaves it null.
 */
package welvenex.api.beproud.models

data class ContactFormTemplateResponse (
    val contactFormTemplate: ContactFormTemplate? = null
)
