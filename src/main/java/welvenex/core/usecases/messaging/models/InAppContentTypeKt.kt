/*
 * Maps a content-type string to InAppContentType, ignoring case.
 */
@file:JvmName("InAppContentTypeKt")

package welvenex.core.usecases.messaging.models

/**
 * Unknown values fall back to HTML, because there is no NONE case. For example, "image-with-text"
 * yields HTML, since hyphens are not removed before matching.
 */
fun String.toInAppContentType() = when(this.lowercase()) {
    "videowithtext" -> InAppContentType.VIDEO_WITH_TEXT
    "html" -> InAppContentType.HTML
    "text" -> InAppContentType.TEXT
    "image" -> InAppContentType.IMAGE
    "video" -> InAppContentType.VIDEO
    "imagewithtext" -> InAppContentType.IMAGE_WITH_TEXT
    else -> InAppContentType.HTML
}
