/*
 * Retrofit declarations for a contact form flow: fetch a template by id and language, upload an
 * image attachment, delete an upload by a token, and post a ticket. Each call returns an RxJava
 * Single that emits one result or an error.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.ContactFormTemplateResponse
import welvenex.api.beproud.models.CreateTicketRequest
import welvenex.api.beproud.models.CreateTicketResponse
import welvenex.api.beproud.models.UploadFileResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface ContactFormAPI {
    @GET("api/ContactForm/v1/template/{templateId}/{languageCode}")
    fun getContactFormTemplate(
        @Path("templateId") templateId: String,
        @Path("languageCode") languageCode: String
    ): Single<ContactFormTemplateResponse>

    @Multipart
    @POST("api/ContactForm/v1/upload")
    fun putContactFormAttachmentImage(
        @Part part: MultipartBody.Part
    ): Single<UploadFileResponse>

    /**
     * The raw ResponseBody is returned, so no conversion into a model is attempted.
     */
    @DELETE("api/ContactForm/v1/upload/{token}")
    fun deleteContactFormAttachmentImage(
        @Path("token") token: String
    ): Single<ResponseBody>

    /**
     * The response type is declared nullable, unlike the other calls here.
     */
    @POST("api/ContactForm/v1/ticket")
    fun postContactRequestTicket(
        @Body createTicketRequest: CreateTicketRequest
    ): Single<CreateTicketResponse?>
}
