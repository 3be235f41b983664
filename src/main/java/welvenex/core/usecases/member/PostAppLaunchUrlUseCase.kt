/*
 * Sends a record that the app was opened from a URL to the member API, keyed by the member's
 * number. The request bundles the phone number, a function name (APP_LAUNCHED unless another is
 * passed), the launch URL, the marketing id and a timestamp.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.api.beproud.models.CreateAppLaunchedByUrlRequest
import welvenex.core.model.MemberModel
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

class PostAppLaunchUrlUseCase(
    private val memberModel: MemberModel,
    private val appLaunchedByUrl: String,
    private val functionName: FunctionName = FunctionName.APP_LAUNCHED,
    private val marketingId: String
) : SingleUseCase<ResponseBody>(), KoinComponent {

    /**
     * Resolved through Koin on first use, so a MemberAPI binding must exist before createSingle
     * runs.
     */
    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        // The timestamp is taken inside createSingle, not at construction. It is a local date-time
        // string with no zone or offset.
        return memberApi.postAppLaunchUrl(
            memberModel.myWelveNexNumber,
            CreateAppLaunchedByUrlRequest(
                LocalDateTime.now().toString(),
                memberModel.phoneNumber,
                functionName.fName,
                appLaunchedByUrl,
                marketingId
            )
        )
    }
}
