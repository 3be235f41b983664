/*
 * Uploads a member's profile image as a multipart POST keyed by member number. The RxJava Single
 * emits the raw, unparsed response body.
 */
package welvenex.api.beproud

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ImageAPI {

    @Multipart
    @POST("api/Image/v1/member/{myWelveNexNumber}/profile")
    fun putProfileImage(
        @Path("myWelveNexNumber") memberId: String,
        @Part part: MultipartBody.Part
    ): Single<ResponseBody>

}
