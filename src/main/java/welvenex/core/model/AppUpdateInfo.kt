/*
 * Holds a minimum and a latest app version, each with its own message, plus a store URL.
 */
package welvenex.core.model

data class AppUpdateInfo(
        val minVersion: Int,
        val minVersionMessage: String,
        val latestVersion: Int,
        val latestVersionMessage: String,
        val playStoreUrl: String
)
