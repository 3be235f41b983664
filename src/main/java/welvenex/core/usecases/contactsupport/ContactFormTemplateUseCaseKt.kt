/*
 * Converts a contact form template API response into app models, replacing nulls with empty
 * strings, zero ids, false flags or empty lists. Each field is marked visible unless some
 * condition lists it as a child field, and it takes a preselected option id and value from its
 * first default option. The same condition list drives both field visibility and the mapped
 * conditions.
 */
@file:JvmName("ContactFormTemplateUseCaseKt")

package welvenex.core.usecases.contactsupport

import welvenex.api.beproud.models.ChildField
import welvenex.api.beproud.models.Condition
import welvenex.api.beproud.models.ContactFormField
import welvenex.api.beproud.models.ContactFormTemplateResponse
import welvenex.api.beproud.models.CustomFieldOption

/**
 * Fixed template id sent with every request made by ContactFormTemplateUseCase.
 */
internal const val TEMPLATE_ID = "4575386883100"

internal fun ContactFormTemplateResponse.toModel(): ContactFormTemplateModel {

    val template = contactFormTemplate
    // A null template yields the model's no-argument construction instead of an error.
    return if (template != null) {

        ContactFormTemplateModel(
            template.name ?: "",
            template.displayName ?: "",
            getContactFormFields(template.contactFormFields, template.conditions) ?: listOf(),
            getConditions(template.conditions) ?: listOf()
        )
    } else {
        ContactFormTemplateModel()
    }
}

// A field is shown by default unless it appears as a child field of some condition.
private fun showDefault(field: ContactFormField, conditions: List<Condition>?): Boolean {
    // Example: conditions with child ids 5 and 7 hide a field with id 7 and show one with id 3,
    // and null conditions show every field. A field with a null id matches any null child or any
    // child with a null id, so that field is hidden.
    var matchingChildField: ChildField? = null
    conditions?.let {
        val childFields = mutableListOf<ChildField?>()
        conditions.forEach {
            childFields.addAll(it.childFields ?: listOf())
        }

        matchingChildField = childFields.firstOrNull {
            it?.id == field.id
        }
    }

    return (matchingChildField == null)

}

fun getContactFormFields(
    contactFormFields: List<ContactFormField>?,
    conditions: List<Condition>?
): List<ContactFormFieldModel>? {
    return contactFormFields?.map {
        // Computed once per field so selectedId and selectedValueId come from the same lookup.
        val defaultData = getDefaultSelectionForField(it.type ?: "", it.customFieldOptions)
        ContactFormFieldModel(
            it.id ?: 0,
            it.type ?: "",
            it.title ?: "",
            it.description ?: "",
            it.required ?: false,
            it.tags ?: "",
            getCustomFieldOption(it.customFieldOptions) ?: listOf(),
            showDefault(it, conditions),
            selectedId = defaultData.first,
            selectedValueId = defaultData.second
        )
    }
}

fun getCustomFieldOption(customFieldOptions: List<CustomFieldOption>?): List<CustomFieldOptionModel>? {
    return customFieldOptions?.map {
        CustomFieldOptionModel(
            it.id ?: 0,
            it.name ?: "",
            it.value ?: "",
            it.default ?: false
        )
    }
}

fun getConditions(conditions: List<Condition>?): List<ConditionModel>? {
    return conditions?.map {
        // Null entries in childFields are dropped before mapping, and a null list becomes empty.
        ConditionModel(it.parentFieldId ?: 0, it.value ?: "", getChildField(it.childFields?.filterNotNull()) ?: listOf())
    }
}

fun getChildField(childFields: List<ChildField>?): List<ChildFieldModel>? {
    return childFields?.map {
        ChildFieldModel(it.id ?: 0, it.isRequired ?: false)
    }
}

/**
 * Only the first option with default true counts, and later defaults are ignored. Example: options
 * (1,a,false), (2,b,true), (3,c,true) give (2,b). With no default, a type equal to checkbox in any
 * letter case gives (0,"false") and any other type gives (0,"").
 */
fun getDefaultSelectionForField(
    type: String,
    customFieldOptions: List<CustomFieldOption>?
): Pair<Long, String> {
    var defaultSelection: Long = 0
    var value = ""
    var found = false

    if (customFieldOptions != null) {
        customFieldOptions.forEach { option ->
            if (!found && option.default == true) {
                defaultSelection = option.id ?: 0
                value = option.value ?: ""
                found = true
            }
        }

        if (found) {
            return Pair(defaultSelection, value)
        }
    }

    if (type.equals("checkbox", true)) {
        return Pair(defaultSelection, "false")
    }
    return Pair(defaultSelection, value)
}
