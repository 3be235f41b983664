/*
 * Adds a BPAuth header to each outgoing request, using the string the supplied provider returns at
 * that moment.
 */
package welvenex.core.net

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthorizationInterceptor (
        private val authStringProvider: () -> @JvmSuppressWildcards String
) : Interceptor {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The provider is called again for every request, so a changed value applies to later
        // calls without rebuilding the client.
        val request = chain.request()
                .newBuilder()
                .addHeader(
                        "BPAuth",
                        authStringProvider.invoke()
                ).build()
        return chain.proceed(request)
    }
}
