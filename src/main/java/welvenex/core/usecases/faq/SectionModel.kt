/*
 * Immutable FAQ section record that implements java.io.Serializable so it can be serialized.
 */
package welvenex.core.usecases.faq

import java.io.Serializable

data class SectionModel(
    val description: String,
    val id: Long,
    val languageCode: String,
    val name: String,
    val parentSectionId: Int
):Serializable
