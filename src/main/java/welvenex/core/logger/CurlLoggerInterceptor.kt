/*
 * Builds one line per request, for example curl -X POST -H "Accept: application/json" --data
 * '{"a":1}' followed by the quoted URL. It hands that line to logger and then forwards the same
 * request.
 */
package welvenex.core.logger

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request as a curl command line (method, headers, body) and passes it on unchanged.
 */
class CurlLoggerInterceptor(private val logger: (String) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        request.headers.forEach { (name, value) -> curl.append(" -H \"").append(name).append(": ").append(value).append('"') }
        request.body?.let { body ->
            val buffer = Buffer()
            // The body is copied into an in-memory buffer only to read it as UTF-8 text; the
            // request passed on is the same object.
            body.writeTo(buffer)
            curl.append(" --data '").append(buffer.readUtf8()).append('\'')
        }
        curl.append(" \"").append(request.url).append('"')
        logger(curl.toString())
        return chain.proceed(request)
    }
}
