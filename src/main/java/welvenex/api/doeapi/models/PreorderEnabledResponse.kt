/*
 * Wraps one nullable flag, so null stays distinct from true or false.
 */
package welvenex.api.doeapi.models

data class PreorderEnabledResponse (
    val isPreorderEnabled: Boolean? = null
)
