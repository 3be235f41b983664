/*
 * Loads all in-app message rows for a member from the member API and maps them into a
 * ListInAppMessagesResponseModel of non-null row models. Unlike the single-message mapping, rows
 * carry no content body or call-to-action URL, only summary fields such as the title, type, read
 * state and visibility window.
 */
package welvenex.core.usecases.messaging

import welvenex.api.beproud.MemberAPI
import welvenex.api.beproud.models.InAppMessageReadRow
import welvenex.api.beproud.models.ListInAppMessagesResponse
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.messaging.models.InAppMessageReadRowModel
import welvenex.core.usecases.messaging.models.ListInAppMessagesResponseModel
import welvenex.core.usecases.messaging.models.toDisplayType
import welvenex.core.usecases.messaging.models.toInAppContentType
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetListInAppMessagesUseCase(
    private val memberNumber: String,
    retryOnFailure: Boolean = false
) : SingleUseCase<ListInAppMessagesResponseModel>(retryOnFailure), KoinComponent {
    private val memberAPI: MemberAPI by inject()
    override fun createSingle(): Single<ListInAppMessagesResponseModel> {
        return memberAPI
            .getListInAppMessages(memberNumber)
            .map {
                toModel(it)
            }
    }

    /**
     * A null inAppMessages list becomes an empty list, so an absent list and an empty one look the
     * same to callers; map keeps the server's order.
     */
    private fun toModel(response: ListInAppMessagesResponse): ListInAppMessagesResponseModel {
        return ListInAppMessagesResponseModel(response.inAppMessages?.map{
            toModel(it)
        } ?: arrayListOf())
    }

    /**
     * Uses the same null defaults as the single-message mapping: empty strings, and isRead set to
     * true when the server omits it.
     */
    private fun toModel(row: InAppMessageReadRow): InAppMessageReadRowModel {
        return InAppMessageReadRowModel(
            inAppMessageKey = row.inAppMessageKey ?: "",
            myWelveNexNumber = row.myWelveNexNumber ?: "",
            title = row.title ?: "",
            pushMessageText = row.pushMessageText ?: "",
            inAppContentType = (row.inAppContentType ?: "").toInAppContentType(),
            isRead = row.isRead ?: true,
            displayType = (row.displayType ?: "").toDisplayType(),
            created = row.created ?: "",
            lastModified = row.lastModified ?: "",
            visibleFrom = row.visibleFrom ?: "",
            visibleTo = row.visibleTo ?: "",
            showOnThisScreen = row.showOnThisScreen ?: "",
            callToActionButtonText = row.callToActionButtonText ?: ""
        )
    }
}
