/*
 * Maps any Throwable into a BaseErrorClass carrying a localized title and message for display.
 * Retrofit HttpExceptions go to createBaseErrorClass, which chooses string resources by HTTP
 * status code from 700 to 707 and falls back to the general error strings for any other code. For
 * every code except 700 the message comes from the "message" field of the JSON error body when
 * getMessage can read one, and otherwise from the chosen resource. Any other throwable, including
 * null, becomes a general error that keeps it as the cause and is logged at error level.
 */
package se.welvenex.app.viewmodels

import android.content.Context
import com.google.gson.Gson
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorMapper
import okhttp3.ResponseBody
import retrofit2.HttpException
import se.welvenex.app.R
import timber.log.Timber

class ErrorMapper(private val context: Context) : BaseErrorMapper {

    override fun toBaseError(error: Throwable?): BaseErrorClass {
        // Every incoming error is logged at debug level before being mapped.
        Timber.d(error, "toBaseError(error)")
        return when (error) {
            is HttpException -> {
               createBaseErrorClass(error)
            }
            else -> {
                // Non-HTTP errors get the general title and text with no status code, keeping the
                // throwable as cause.
                BaseErrorClass(
                    context.getString(R.string.dialog_general_error_title),
                    context.getString(R.string.dialog_general_error_text),
                    cause = error
                ).also {
                    Timber.e(it, "uncategorized error")
                }
            }
        }
    }

    private fun Throwable.asBaseError(
        title: String = "",
        errorMessage: String = ""
    ) = BaseErrorClass(title, errorMessage, cause = this)

    private fun createBaseErrorClass(error: HttpException): BaseErrorClass {
        Timber.w(error, "error is HttpException")
        // Each branch passes the response's status code and the exception itself as the third and
        // fourth arguments.
        var myError : BaseErrorClass = when (error.code()) {
            // Code 700 uses fixed resource text and never reads the error body.
            700 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_no_order_placed_title),
                    context.getString(R.string.preorder_error_no_order_placed_text),
                    error.response()!!.code(),
                    error
            )}
            701 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_code_701_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.preorder_error_code_701_message)),
                    error.response()!!.code(),
                    error
                )}
            702 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_code_702_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.preorder_error_code_702_message)),
                    error.response()!!.code(),
                    error
                )}
            703 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_code_703_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.preorder_error_code_703_message)),
                    error.response()!!.code(),
                    error
                )}
            704 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_code_704_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.preorder_error_code_704_message)),
                    error.response()!!.code(),
                    error
                )}
            705 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_code_705_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.preorder_error_code_705_message)),
                    error.response()!!.code(),
                    error
                )}
            706 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_code_706_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.preorder_error_code_705_message)),
                    error.response()!!.code(),
                    error
                )}
            707 -> {
                BaseErrorClass(
                    context.getString(R.string.preorder_error_code_707_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.preorder_error_code_707_message)),
                    error.response()!!.code(),
                    error
                )}
            else -> {
                // Any status code outside 700 to 707 uses the general error title, with the body's
                // message preferred over the general text.
                BaseErrorClass(
                    context.getString(R.string.dialog_general_error_title),
                    getMessage(error.response()?.errorBody(), context.getString(R.string.dialog_general_error_text)),
                    error.response()!!.code(),
                    error
                )}
        }
        return myError
    }

    /**
     * Parses the error body into ErrorBody and returns its message; e.g. a body of {"message":"Out
     * of stock"} yields "Out of stock", while {"code":3} yields standardMessage.
     */
    private fun getMessage(errorBody: ResponseBody?, standardMessage: String): String = try {
        // string() consumes the OkHttp body, so it can be read only once; a null body throws here
        // and falls through to standardMessage.
        val errorMessage = errorBody!!.string()
        val error = Gson().fromJson(errorMessage,
            ErrorBody::class.java)
        error.message ?:run {standardMessage}
    } catch (exception: Exception) {
        // A null body, unreadable content or malformed JSON all end here with the fallback text.
        standardMessage
    }
}
