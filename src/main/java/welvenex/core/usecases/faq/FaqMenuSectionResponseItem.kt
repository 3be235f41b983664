/*
 * One question-and-answer entry; FaqDetailUseCase fills every field with a non-null string.
 */
package welvenex.core.usecases.faq

data class FaqMenuSectionResponseItem(
    val answerText: String,
    val language: String,
    val questionText: String
)
