/*
 * Named Koin qualifiers that tell apart bindings sharing one type.
 */
package se.welvenex.app

import org.koin.core.qualifier.named

object Qualifiers {
    val API_HOST = named("apiHost")
    val LATEST = named("latest")
}
