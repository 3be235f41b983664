/*
 * Wraps the contact-support use cases. The country's form template is loaded into a
 * BehaviorSubject of LCE states, while posting a ticket and uploading a chosen file are returned
 * to the caller as one-shot Rx calls. The template request starts only after MemberRepo has
 * supplied one member model. resetValue puts the subject back to loading, so observers do not keep
 * showing an old template while the next load runs.
 */
package welvenex.core.repositories

import android.content.Context
import android.net.Uri
import welvenex.api.beproud.models.CreateTicketRequest
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.contactsupport.ContactFormRequestTicketUseCase
import welvenex.core.usecases.contactsupport.ContactFormTemplateModel
import welvenex.core.usecases.contactsupport.ContactFormTemplateUseCase
import welvenex.core.usecases.contactsupport.SaveSelectedFileUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ContactFormTemplateRepo(
    private val application: Context,
    private val memberRepo: MemberRepo
) {
    private val contactFormTemplateModelSubject: BehaviorSubject<LceResource<ContactFormTemplateModel>> =
        BehaviorSubject.createDefault(LceResource.loading())

    fun getContactFormTemplateModelObservable(): Observable<LceResource<ContactFormTemplateModel>> =
        contactFormTemplateModelSubject

    fun resetValue() {
        contactFormTemplateModelSubject.onNext(LceResource.loading())
    }

    fun getContactFromDetails(countryCode: String) {
        // The member model itself is ignored; it only holds back the template request until a
        // member is available.
        val serviceCall: Single<ContactFormTemplateModel> = memberRepo
            .getMemberModelObservable()
            .firstOrError()
            .flatMap {
                fetch(countryCode)
            }

        // Both emitted events and stream errors end up in the subject, so observers get an error
        // state instead of a broken stream.
        serviceCall.toStandardLceResource()
            .subscribe({ event ->
                contactFormTemplateModelSubject.onNext(event)
            }, { throwable ->
                contactFormTemplateModelSubject.onNext(LceResource.error(throwable))
            }).ignoreDisposable()
    }

    private fun fetch(countryCode: String): Single<ContactFormTemplateModel> {
        return ContactFormTemplateUseCase(countryCode)
            .single()
    }

    fun postContactFormTicketRequest(createTicketRequest: CreateTicketRequest): Completable {
        // The use case's result is dropped. The Completable completes when the ticket request
        // succeeds and errors when it fails.
        return Completable.fromSingle(ContactFormRequestTicketUseCase(createTicketRequest).single())
    }

    fun uploadPhotoOnServer(filename: String, data: Uri): Single<String> {
        // Nothing is cached here; every call runs a new save and emits its String result.
        return SaveSelectedFileUseCase(application.applicationContext, filename, data)
            .single()
    }
}
