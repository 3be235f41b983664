/*
 * Serializable grouping of a parent section with its child sections.
 */
package welvenex.core.usecases.faq

import java.io.Serializable

data class FaqMenuSectionsModel(
    val parentSection: SectionModel,
    val sections: List<SectionModel>
): Serializable
