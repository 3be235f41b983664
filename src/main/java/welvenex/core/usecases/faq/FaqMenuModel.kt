/*
 * Serializable FAQ menu with its id, language code and nested section groups.
 */
package welvenex.core.usecases.faq

import java.io.Serializable

data class FaqMenuModel(
    val id:Long,
    val name:String,
    val description: String,
    val languageCode: String,
    val sections: List<FaqMenuSectionsModel>
) : Serializable
