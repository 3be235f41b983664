/*
 * Koin qualifiers that name the injected default backend and its Pimcore base, path and API key
 * values.
 */
package se.welvenex.app

import org.koin.core.qualifier.named

object Defaults {
    val DEFAULT_BACKEND = named("DEFAULT_BACKEND")

    val DEFAULT_PIMCORE_BACKEND_BASE = named("DEFAULT_PIMCORE_BACKEND_BASE")
    val DEFAULT_PIMCORE_BACKEND_PATH = named("DEFAULT_PIMCORE_BACKEND_PATH")
    val DEFAULT_PIMCORE_BACKEND_API_KEY = named("DEFAULT_PIMCORE_BACKEND_API_KEY")
}
