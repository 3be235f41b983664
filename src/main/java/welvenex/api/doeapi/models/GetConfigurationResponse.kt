/*
 * Wraps a list of article configurations; the list itself may be null.
 */
package welvenex.api.doeapi.models

data class GetConfigurationResponse(val configurations: List<ArticleConfiguration>? = null)
