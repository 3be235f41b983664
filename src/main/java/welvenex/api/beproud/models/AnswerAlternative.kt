/*
 * Holds one numbered answer option and its text; both may be null.
 */
package welvenex.api.beproud.models

data class AnswerAlternative(
    val nr: Int? = null,
    val text: String? = null,
)
