/*
 * Hosts the send-gift screens and shows app errors as alert dialogs. Its dependencies are injected
 * lazily through Koin. On creation it observes the shared error event and routes each error to
 * showBaseError. That method shows an authentication alert for code 401 and a general alert for
 * every other code.
 */
package com.welvenex.sendgift

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welvenex.common.error.ErrorHost
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import org.koin.android.ext.android.inject

class SendGiftActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {
    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    override val baseErrorMapper: BaseErrorMapper by inject()

    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory by inject<ErrorAlertFactory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is updated before super.onCreate and setContentView, so the change is in
        // place before any content is laid out.
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_gift)

        // Passing the activity as lifecycle owner limits delivery to while it is active.
        errorHost.errorSingleLiveEvent.observeNonNull(this, ::showBaseError)
    }

    override fun showBaseError(error: BaseErrorClass) {
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }
}
