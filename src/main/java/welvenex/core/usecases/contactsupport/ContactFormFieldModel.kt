package welvenex.core.usecases.contactsupport

/**
 * Mutable state holds the user's current choices and validation errors. Defaults of zero and empty
 * string mean nothing is selected, no error is set and no dependent fields were applied yet.
 */
data class ContactFormFieldModel(
    val id: Long, //The unique identifier of the field
    val type: String, //The type of information the field represents
    val title: String,
    val description: String,
    val required: Boolean,
    val tags: String, //The category option of the field
    val customFieldOptions: List<CustomFieldOptionModel>,
    var show: Boolean,  //Show or hide on the UI
    var selectedId: Long = 0, // The id of selected TypeField.Option
    var selectedValueId: String = "", // The id of selected CustomFieldOption
    var previousConditions: List<ChildFieldModel> = listOf(), // ConditionModel.ChildFieldModel on dependent of this TypeField.Option
    var errorMessage: String = "",
    var errorDefaultMessage: String = "",
    var isCharEntered: Boolean = false // for TypeField.Description
)
