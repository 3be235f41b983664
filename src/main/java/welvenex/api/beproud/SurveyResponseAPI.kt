/*
 * Declares the survey calls: a POST that picks a survey response for a request, and a GET and PUT
 * that read and replace one survey response by key.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.SelectionForSurveyRequest
import welvenex.api.beproud.models.SelectionForSurveyResponse
import welvenex.api.beproud.models.SurveyResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SurveyResponseAPI {

    @POST("api/SurveyResponseSelector/v1")
    fun getSurveyResponseSelector(@Body selectionForSurveyRequest: SelectionForSurveyRequest): Single<SelectionForSurveyResponse>

    @GET("api/SurveyResponse/v1/{surveyResponseKey}")
    fun getSurvey(@Path("surveyResponseKey") countryCode: String): Single<SurveyResponse>

    /**
     * Sends the whole SurveyResponse to the same key that getSurvey reads, so a caller can fetch,
     * edit and put it back.
     */
    @PUT("api/SurveyResponse/v1/{surveyResponseKey}")
    fun putSurvey(@Path("surveyResponseKey") countryCode: String, @Body body: SurveyResponse): Single<SurveyResponse>
}
