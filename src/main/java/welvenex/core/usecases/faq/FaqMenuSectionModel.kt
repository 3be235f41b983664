/*
 * Holds the FAQ menu list that FaqUseCase emits.
 */
package welvenex.core.usecases.faq

data class FaqMenuSectionModel(
    val faqMenu: List<FaqMenuModel>
)
