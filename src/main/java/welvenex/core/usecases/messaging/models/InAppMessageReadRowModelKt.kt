@file:JvmName("InAppMessageReadRowModelKt")

package welvenex.core.usecases.messaging.models

fun InAppMessageReadRowModel.isVideoContent(): Boolean {
    return this.inAppContentType == InAppContentType.VIDEO || this.inAppContentType == InAppContentType.VIDEO_WITH_TEXT
}

fun InAppMessageReadRowModel.isUnread(): Boolean {
    return !this.isRead
}

// Expiry is not evaluated; no message is treated as expired.
fun InAppMessageReadRowModel.isExpired(): Boolean {
    return false
}
