/*
 * One operation entry: op name, target path, from path and an untyped value.
 */
package welvenex.api.beproud.models

data class Operation(val value: Any? = null,
                     val path: String? = null,
                     val op: String? = null,
                     val from: String? = null)
