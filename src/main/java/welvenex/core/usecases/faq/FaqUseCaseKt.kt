/*
 * Turns a possibly null list of API FAQ menus into one FaqMenuSectionModel. Every missing field
 * gets a default: 0 for ids, an empty string for text and an empty list for collections, so the
 * result holds no nulls.
 */
package welvenex.core.usecases.faq

import welvenex.api.beproud.models.FaqMenu

/**
 * A null receiver still yields a FaqMenuSectionModel, whose faqMenu list is empty.
 */
internal fun List<FaqMenu>?.toModel() = FaqMenuSectionModel(
    faqMenu = this?.map {
        // A missing parentSection still becomes a SectionModel with id 0 and blank text, so id 0
        // can mean either absent or real.
        FaqMenuModel(
            id = it.id ?: 0,
            name = it.name ?: "",
            description = it.description ?: "",
            languageCode = it.languageCode ?: "",
            sections = it.sections?.map { section ->
                FaqMenuSectionsModel(
                    parentSection = SectionModel(
                        description = section.parentSection?.description ?: "",
                        id = section.parentSection?.id ?: 0,
                        languageCode = section.parentSection?.languageCode ?: "",
                        name = section.parentSection?.name ?: "",
                        parentSectionId = section.parentSection?.parentSectionId ?: 0
                    ),
                    sections = section.sections?.map { items ->
                        SectionModel(
                            description = items.description ?: "",
                            id = items.id ?: 0,
                            languageCode = items.languageCode ?: "",
                            name = items.name ?: "",
                            parentSectionId = items.parentSectionId ?: 0
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    } ?: emptyList()
)
