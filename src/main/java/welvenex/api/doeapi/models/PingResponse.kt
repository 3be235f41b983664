/*
 * Holds a name, version and host name, all optional strings defaulting to null.
 */
package welvenex.api.doeapi.models

data class PingResponse (

  val name: String? = null,
  val version: String? = null,
  val hostName: String? = null
)
