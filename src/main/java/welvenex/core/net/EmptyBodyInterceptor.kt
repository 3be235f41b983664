/*
 * Rewrites responses coming back up the chain so that a 204 reaches the caller as a 200 with an
 * empty text/plain body, while every other response passes through unchanged.
 */
package welvenex.core.net

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class EmptyBodyInterceptor : Interceptor {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Turn 204 No Content into 200 with an empty body
        if (response.code == 204) {
            val emptyBody = "".toResponseBody("text/plain".toMediaType())
            return response.newBuilder()
                .code(200)
                .body(emptyBody)
                .build()
        }

        // Any other status, including other 2xx codes, is returned as-is.
        return response
    }
}
