/*
 * Syncs remote config and reads boolean feature flags from it. fetchRemoteConfig applies the fetch
 * interval and default values before running fetch-and-activate, so a subscriber learns whether
 * the fetch succeeded. The flag getters read whatever values are active when called.
 */
package welvenex.core.repositories

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import welvenex.core.EhBuildConfig
import welvenex.core.R
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/**
 * Repo for syncing with remote config and checking flags
 */
class RemoteConfigRepo(private val remoteConfig: FirebaseRemoteConfig, buildConfig: EhBuildConfig) {

    /**
     * Zero in debug builds, so every fetch reaches the server; otherwise fetched values are reused
     * for 43200 seconds.
     */
    private val fetchIntervalInSeconds =
            if (buildConfig.DEBUG) 0L
            else TimeUnit.HOURS.toSeconds(12L)

    fun fetchRemoteConfig(): Completable =
            Completable.create { emitter ->
                val settings = FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(fetchIntervalInSeconds)
                        .build()
                // The returned tasks are not waited on; completion is signalled as soon as both
                // calls are made.
                remoteConfig.setConfigSettingsAsync(settings)
                remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_default_values)
                emitter.onComplete()
            }.andThen(fetchRemoteConfigParameters())

    /**
     * Completes when the task succeeds; otherwise errors with the task's exception, or with a
     * generic one when there is none.
     */
    private fun fetchRemoteConfigParameters(): Completable =
            Completable.create { emitter ->
                remoteConfig.fetchAndActivate()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                emitter.onComplete()
                            } else {
                                val exception = task.exception
                                if (exception != null) {
                                    emitter.onError(exception)
                                } else
                                    emitter.onError(Exception("Remote config failed"))
                            }

                        }
            }

    /**
     * parseBoolean gives true only for "true" in any letter case, so every other value reads as
     * false.
     */
    val isMarketingCarouselUpper: Boolean
        get() = java.lang.Boolean.parseBoolean(remoteConfig.getString("marketingCarouselFirst"))

    val isCouponsVertical: Boolean
        get() = java.lang.Boolean.parseBoolean(remoteConfig.getString("verticalCoupons"))

    val isMapSearchAvailable: Boolean
        get() = java.lang.Boolean.parseBoolean(remoteConfig.getString("mapSearchAvailability"))
}
