/*
 * Uploads a member's profile image as a single multipart part through ImageAPI and hands back the
 * raw response body without parsing it.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.ImageAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.koin.core.component.inject

class PutMemberProfileImageUseCase(
    private var memberId: String,
    private val filePart: MultipartBody.Part
) : SingleUseCase<ResponseBody>() {

    /**
     * Koin resolves this lazily on first access, so the ImageAPI binding must be registered before
     * createSingle runs.
     */
    private val profileImageApi: ImageAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return profileImageApi.putProfileImage(memberId, filePart)
    }
}
