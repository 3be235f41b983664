/*
 * Result emitted by FaqDetailUseCase, holding its mapped question-and-answer items.
 */
package welvenex.core.usecases.faq

data class FaqSectionMenuModel(
    val faqSectionsMenu: List<FaqMenuSectionResponseItem>
)
