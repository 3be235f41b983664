/*
 * Holds an optional string-to-string configuration map, which defaults to null rather than empty.
 */
package welvenex.api.doeapi.models


data class GetPersonalizedConfigurationResponse (

    val configuration: Map<String, String>? = null

)
