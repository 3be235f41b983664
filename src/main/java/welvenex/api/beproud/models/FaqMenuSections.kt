/*
 * Pairs a nullable parentSection with a nullable list of further Section values.
 */
package welvenex.api.beproud.models

data class FaqMenuSections(
        val parentSection: Section? = null,
        val sections: List<Section>? = null
)
