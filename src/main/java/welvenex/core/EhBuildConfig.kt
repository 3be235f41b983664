package welvenex.core

/**
 * This interface represents the various build configurations that are specific to EH
 */
interface EhBuildConfig {
    /**
     * Values are provided per build by the implementing class.
     */
    val DEBUG: Boolean
    val BUILD_TYPE: String
    val VERSION_CODE: Int
    val VERSION_NAME: String
    val SHARED_SECRET: String
    val DEVICE_ID: String
    val CRASHLYTICS: Boolean
}
