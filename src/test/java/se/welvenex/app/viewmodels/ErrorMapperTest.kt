/*
 * Maps retrofit HTTP failures and an IOException through the BaseErrorMapper from the app's Koin,
 * pinning each case's title, message and error code. Code 701 uses the body's message when the
 * body is readable JSON. Code 700 ignores its body. Anything else becomes a general error.
 */
package se.welvenex.app.viewmodels

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import welvenex.core.error.BaseErrorMapper

/** The error mapper the app's Koin hands out: the backend's error codes and bodies to what the user is shown. */
@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {

    /**
     * Taken from the Koin context that the application starts under Robolectric, so it is the
     * mapper the app itself uses.
     */
    private val mapper: BaseErrorMapper = GlobalContext.get().get()

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun anOrderErrorShowsTheServersMessageOrElseItsOwnText() {
        val withMessage = mapper.toBaseError(httpError(701, """{"message":"The shop closes in five minutes"}"""))
        assertEquals("Pre-order error code 701", withMessage.title)
        assertEquals("The shop closes in five minutes", withMessage.message)
        assertEquals(701, withMessage.errorCode)

        val unreadable = mapper.toBaseError(httpError(701, "<html>busy</html>"))
        // The HTML body has no readable message, so code 701 falls back to its own text.
        assertEquals("Pre-order error code 701 message", unreadable.message)
    }

    @Test
    fun noOrderPlacedKeepsItsOwnTextWhateverTheBody() {
        val error = mapper.toBaseError(httpError(700, """{"message":"ignored"}"""))
        assertEquals("Pre-order error no order placed", error.title)
        assertEquals("Pre-order error no order placed", error.message)
        assertEquals(700, error.errorCode)
    }

    @Test
    fun otherFailuresAreGeneralErrors() {
        val http = mapper.toBaseError(httpError(500, """{"message":"Database down"}"""))
        assertEquals(listOf("General error", "Database down", "500"), listOf(http.title, http.message, http.errorCode.toString()))

        val io = mapper.toBaseError(java.io.IOException("no network"))
        assertEquals(listOf("General error", "General error"), listOf(io.title, io.message))
        // An IOException carries no HTTP status, so its code is Int.MIN_VALUE and both texts are
        // the general error.
        assertEquals(Int.MIN_VALUE, io.errorCode)
    }
}
