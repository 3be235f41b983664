/*
 * Extends ArrayList, so the response itself is a mutable list of question and answer items.
 */
package welvenex.api.beproud.models

class FaqMenuSectionResponse : ArrayList<FaqMenuSectionResponse.FaqMenuSectionResponseItem>() {
    /**
     * Unlike the other models, these fields have no defaults, so all three must be passed.
     */
    data class FaqMenuSectionResponseItem(
            val answerText: String?,
            val language: String?,
            val questionText: String?
    )
}
