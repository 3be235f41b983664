/*
 * Builds OkHttp clients that share one cache, 60-second timeouts, HTTP/1.1 only and no automatic
 * retry on connection failure. The non-authed client adds only the device headers. The authed one
 * also attaches the BPAuth header and turns 204 responses into 200. In debug builds both also log
 * basic request lines and curl commands under the CURL tag.
 */
package welvenex.core.net

import welvenex.core.EhBuildConfig
import welvenex.core.logger.CurlLoggerInterceptor
import welvenex.core.prefs.EhPrefs
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Used for the call, connect and read timeouts alike; the call timeout bounds the whole call, not
 * just one phase.
 */
const val TIMEOUT_SECONDS: Long = 60

class HttpClientFactory(
    val isDebug: Boolean,
    internal val authStringProvider: () -> @JvmSuppressWildcards String,
    private val cache: Cache,
    internal val ehBuildConfig: EhBuildConfig,
    internal val ehPrefs: EhPrefs
) {

    fun createNonAuthedOkHttpClient(language: String): OkHttpClient {
        return createClient {
            it.addInterceptor(DeviceTypeInterceptor(language, ehBuildConfig, ehPrefs))
            if (isDebug) {
                it.addInterceptor(loggingInterceptor(HttpLoggingInterceptor.Level.BASIC))
                it.addInterceptor(CurlLoggerInterceptor { message -> Timber.tag("CURL").d(message) })
            }
        }
    }

    fun createAuthOkHttpClient(language: String): OkHttpClient {
        return createClient {
            it.addInterceptor(DeviceTypeInterceptor(language, ehBuildConfig, ehPrefs))
            // Application interceptors run in the order added, so the debug loggers, added last,
            // see requests that already carry the device and auth headers.
            it.addInterceptor(AuthorizationInterceptor(authStringProvider))
            it.addInterceptor(EmptyBodyInterceptor())
            if (isDebug) {
                it.addInterceptor(loggingInterceptor(HttpLoggingInterceptor.Level.BASIC))
                it.addInterceptor(CurlLoggerInterceptor { message -> Timber.tag("CURL").d(message) })
            }
        }
    }

    internal fun loggingInterceptor(level: HttpLoggingInterceptor.Level): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = level
        return interceptor
    }

    /**
     * body runs after the shared settings but before protocols and retry are set, so any protocol
     * or retry setting made inside body is overwritten.
     */
    private fun createClient(body: (OkHttpClient.Builder) -> Unit): OkHttpClient {
        return OkHttpClient.Builder()
                .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .cache(cache)
                .apply { body.invoke(this) }
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(false)
                .build()
    }
}
