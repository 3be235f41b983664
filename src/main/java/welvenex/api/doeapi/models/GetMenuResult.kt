/*
 * Pairs an optional menu with a success flag and error list, all nullable.
 */
package welvenex.api.doeapi.models

data class GetMenuResult (
        /** Menu name */
        val name: String? = null,
        val menu: List<MenuLevel1>? = null,
        val success: Boolean? = null,
        val errors: List<DoeServiceError>? = null
)
