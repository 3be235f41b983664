/*
 * Wraps exactly one ConfigurationModel and adds no fields of its own.
 */
package welvenex.core.usecases

data class ConfigurationResponseModel(
        val configuration: ConfigurationModel
)
