/*
 * Matches InAppMessage field for field, except that inAppContent and callToActionUrl are absent.
 */
package welvenex.api.beproud.models

/**
 * All thirteen properties are nullable and default to null, so any omitted value stays null.
 */
data class InAppMessageReadRow(
    val inAppMessageKey: String? = null,
    val myWelveNexNumber: String? = null,
    val title: String? = null,
    val pushMessageText: String? = null,
    val inAppContentType: String? = null,
    val isRead: Boolean? = null,
    val displayType: String? = null,
    val created: String? = null,
    val lastModified: String? = null,
    val visibleFrom: String? = null,
    val visibleTo: String? = null,
    val showOnThisScreen: String? = null,
    val callToActionButtonText: String? = null,
)
