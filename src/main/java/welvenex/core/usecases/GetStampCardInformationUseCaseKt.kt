package welvenex.core.usecases

import welvenex.api.beproud.models.HtmlContent

/**
 * Maps a HTML result to stamp card information model
 */
internal fun HtmlContent.toModel(): StampCardInformationModel {
    // Null content becomes an empty string.
    return StampCardInformationModel(this.content ?: "")
}
