/*
 * Wrapper that carries exactly one non-null InAppMessageModel.
 */
package welvenex.core.usecases.messaging.models

data class GetInAppMessageResponseModel(val inAppMessage: InAppMessageModel)
