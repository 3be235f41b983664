/*
 * Fetches one in-app message by member number and key from the member API and turns the nullable
 * API response into a non-null GetInAppMessageResponseModel. The two private toModel overloads run
 * in turn inside the Single's map: the outer one handles a missing message, and the inner one
 * fills every field with a default. retryOnFailure is only passed through to the SingleUseCase
 * base.
 */
package welvenex.core.usecases.messaging

import welvenex.api.beproud.MemberAPI
import welvenex.api.beproud.models.GetInAppMessageResponse
import welvenex.api.beproud.models.InAppMessage
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.messaging.models.GetInAppMessageResponseModel
import welvenex.core.usecases.messaging.models.InAppContentImageWithText
import welvenex.core.usecases.messaging.models.InAppContentVideoWithText
import welvenex.core.usecases.messaging.models.InAppMessageModel
import welvenex.core.usecases.messaging.models.toDisplayType
import welvenex.core.usecases.messaging.models.toInAppContentImageWithText
import welvenex.core.usecases.messaging.models.toInAppContentType
import welvenex.core.usecases.messaging.models.toInAppContentVideoWithText
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetInAppMessageUseCase(
    private val memberNumber: String,
    private val inAppMessageKey: String,
    retryOnFailure: Boolean = false
) : SingleUseCase<GetInAppMessageResponseModel>(retryOnFailure), KoinComponent {
    /**
     * Resolved lazily through Koin the first time createSingle reads it.
     */
    private val memberAPI: MemberAPI by inject()
    override fun createSingle(): Single<GetInAppMessageResponseModel> {
        return memberAPI
            .getInAppMessage(memberNumber, inAppMessageKey)
            .map {
                toModel(it)
            }
    }

    /**
     * A response with no inAppMessage yields a default InAppMessageModel rather than an error, so
     * callers get a model either way.
     */
    private fun toModel(response: GetInAppMessageResponse): GetInAppMessageResponseModel {
        return GetInAppMessageResponseModel(response.inAppMessage?.let {
            toModel(it)
        } ?: InAppMessageModel())
    }

    /**
     * Each null field becomes an empty string, except isRead, which becomes true, so a message
     * with unknown read state counts as read. The raw inAppContent string is kept as it is and is
     * also parsed by both the image and the video extension functions. Each of those falls back to
     * its default object when the content is null or parsing yields null. Content type and display
     * type are converted from an empty string when absent.
     */
    private fun toModel(inAppMessage: InAppMessage): InAppMessageModel {
        return InAppMessageModel(
            inAppMessageKey = inAppMessage.inAppMessageKey ?: "",
            myWelveNexNumber = inAppMessage.myWelveNexNumber ?: "",
            title = inAppMessage.title ?: "",
            pushMessageText = inAppMessage.pushMessageText ?: "",
            inAppContent = inAppMessage.inAppContent ?: "",
            inAppContentImageWithText = inAppMessage.inAppContent?.toInAppContentImageWithText() ?: InAppContentImageWithText(),
            inAppContentVideoWithText = inAppMessage.inAppContent?.toInAppContentVideoWithText() ?: InAppContentVideoWithText(),
            inAppContentType = (inAppMessage.inAppContentType ?: "").toInAppContentType(),
            callToActionUrl = inAppMessage.callToActionUrl ?: "",
            isRead = inAppMessage.isRead ?: true,
            displayType = (inAppMessage.displayType ?: "").toDisplayType(),
            created = inAppMessage.created ?: "",
            lastModified = inAppMessage.lastModified ?: "",
            visibleFrom = inAppMessage.visibleFrom ?: "",
            visibleTo = inAppMessage.visibleTo ?: "",
            showOnThisScreen = inAppMessage.showOnThisScreen ?: "",
            callToActionButtonText = inAppMessage.callToActionButtonText ?: ""
        )
    }
}
