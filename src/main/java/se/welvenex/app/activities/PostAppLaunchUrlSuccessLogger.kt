/*
 * On success, writes one fixed debug line to Timber; the ResponseBody content is not read.
 */
package se.welvenex.app.activities

import okhttp3.ResponseBody
import timber.log.Timber

internal object PostAppLaunchUrlSuccessLogger : Function1<ResponseBody, Unit> {
    override fun invoke(body: ResponseBody) {
        Timber.d("CreateAppLaunchedByUrl request successful")
    }
}
