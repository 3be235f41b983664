/*
 * Reads an in-app message by its content type: simple types keep their payload in inAppContent,
 * and the with-text types keep it in a separate object, which the two String parsers build from
 * JSON.
 */
@file:JvmName("InAppMessageModelKt")

package welvenex.core.usecases.messaging.models

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

fun InAppMessageModel.hasImage(): Boolean {
    return this.inAppContentType == InAppContentType.IMAGE || this.inAppContentType == InAppContentType.IMAGE_WITH_TEXT
}

/**
 * Throws for any type hasImage() rejects, so check hasImage() first.
 */
fun InAppMessageModel.getImageUrl(): String {
    return when (this.inAppContentType) {
        InAppContentType.IMAGE -> this.inAppContent
        InAppContentType.IMAGE_WITH_TEXT -> this.inAppContentImageWithText.imageUrl
        else -> throw Exception("Tried to get image url from a non-image content type.")
    }
}

/**
 * Like getImageUrl, this throws unless the type is VIDEO or VIDEO_WITH_TEXT.
 */
fun InAppMessageModel.getVideoUrl(): String {
    return when (this.inAppContentType) {
        InAppContentType.VIDEO -> this.inAppContent
        InAppContentType.VIDEO_WITH_TEXT -> this.inAppContentVideoWithText.videoUrl
        else -> throw Exception("Tried to get video url from a non-video content type.")
    }
}

fun InAppMessageModel.getBodyText(): String {
    return when (this.inAppContentType) {
        InAppContentType.IMAGE -> this.inAppContent
        InAppContentType.IMAGE_WITH_TEXT -> this.inAppContentImageWithText.text
        // A plain video has no text, so it yields an empty string instead of throwing.
        InAppContentType.VIDEO -> ""
        InAppContentType.VIDEO_WITH_TEXT -> this.inAppContentVideoWithText.text
        InAppContentType.TEXT -> this.inAppContent
        InAppContentType.HTML -> this.inAppContent
        else -> throw Exception("Tried to get text from a non-text content type.")
    }
}

fun InAppMessageModel.isHtml(): Boolean {
    return this.inAppContentType == InAppContentType.HTML
}

/**
 * A new Gson is made on each call; only malformed JSON becomes null, and other Gson exceptions
 * propagate.
 */
fun String.toInAppContentImageWithText(): InAppContentImageWithText? {
    return try {
        Gson().fromJson(this, InAppContentImageWithText::class.java)
    } catch (_: JsonSyntaxException) {
        null
    }
}

/**
 * Same null-on-malformed-JSON rule, for the video variant.
 */
fun String.toInAppContentVideoWithText(): InAppContentVideoWithText? {
    return try {
        Gson().fromJson(this, InAppContentVideoWithText::class.java)
    } catch (_: JsonSyntaxException) {
        null
    }
}
