/*
 * Wraps one MemberAPI putDeviceID request as a SingleUseCase, sending the member, device ID and
 * notification token fixed at construction.
 */
package welvenex.core.usecases

import welvenex.api.beproud.MemberAPI
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.inject

class UpdateDeviceIdUseCase(
    private var member: String,
    private var deviceId: String, private var deviceNotificationToken:String
) :
    SingleUseCase<ResponseBody>() {


    /**
     * Resolved lazily through Koin on first use, so Koin must be started before createSingle runs.
     */
    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return memberApi.putDeviceID(member, deviceId,deviceNotificationToken)

    }
}
