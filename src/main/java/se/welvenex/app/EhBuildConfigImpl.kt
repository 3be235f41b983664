/*
 * Implements EhBuildConfig with fixed release-build values. Only the shared secret and device ID
 * come from the generated BuildConfig.
 */
package se.welvenex.app

import welvenex.core.EhBuildConfig

object EhBuildConfigImpl : EhBuildConfig {
    /**
     * These getters read BuildConfig on every access instead of storing the value.
     */
    override val SHARED_SECRET: String get() = BuildConfig.SHARED_SECRET
    override val DEVICE_ID: String get() = BuildConfig.DEVICE_ID
    override val BUILD_TYPE: String get() = "release"
    override val DEBUG: Boolean get() = false
    override val VERSION_CODE: Int get() = 17994
    override val VERSION_NAME: String get() = "3.9.92"
    override val CRASHLYTICS: Boolean get() = true
}
