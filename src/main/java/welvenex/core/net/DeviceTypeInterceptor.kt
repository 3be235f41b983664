/*
 * Stamps each outgoing request with headers describing the device, OS, app version, language and
 * the location stored in prefs, then passes it down the chain.
 */
package welvenex.core.net

import android.os.Build
import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class DeviceTypeInterceptor(
        val language: String,
        val ehBuildConfig: EhBuildConfig,
        val ehPrefs: EhPrefs
) : Interceptor {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a same-named header already on the request is
        // kept alongside these; when no location is stored, Latitude and Longitude are sent as
        // empty strings instead of being left out.
        val request = chain
                .request()
                .newBuilder()
                .addHeader("DeviceVersion", Build.VERSION.SDK_INT.toString())
                .addHeader("Manufacturer", Build.MANUFACTURER)
                .addHeader("DeviceModel", Build.MODEL)
                .addHeader("OS", "Android")
                .addHeader("OSVersion", Build.VERSION.RELEASE)
                .addHeader("AppVersion", ehBuildConfig.VERSION_NAME)
                .addHeader("Accept-Language", language)
                .addHeader("Latitude", ehPrefs.USER_LOCATION_WHEN_STARTED_APP_LAT ?: "")
                .addHeader("Longitude", ehPrefs.USER_LOCATION_WHEN_STARTED_APP_LONG ?: "")
                .build()

        return chain.proceed(request)
    }
}
