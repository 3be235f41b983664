/*
 * Carries one in-app message as nullable fields: content, call-to-action link and text, read flag,
 * visibility window.
 */
package welvenex.api.beproud.models

/**
 * Every one of the fifteen properties defaults to null, so an instance can be built with no
 * arguments.
 */
data class InAppMessage(
    val inAppMessageKey: String? = null,
    val myWelveNexNumber: String? = null,
    val title: String? = null,
    val pushMessageText: String? = null,
    val inAppContent: String? = null,
    val inAppContentType: String? = null,
    val callToActionUrl: String? = null,
    val isRead: Boolean? = null,
    val displayType: String? = null,
    val created: String? = null,
    val lastModified: String? = null,
    val visibleFrom: String? = null,
    val visibleTo: String? = null,
    val showOnThisScreen: String? = null,
    val callToActionButtonText: String? = null,
)
