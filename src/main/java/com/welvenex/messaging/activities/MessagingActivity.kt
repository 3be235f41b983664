/*
 * Hosts the messaging screen and turns reported errors into alert dialogs. Koin supplies the error
 * mapper, the error host and the alert factory lazily, on first use. onCreate inflates the layout
 * and then subscribes to the error host's event stream, so every error it emits goes to
 * showBaseError. Callers build the launch intent through getIntent in the companion.
 */
package com.welvenex.messaging.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.welvenex.common.error.ErrorHost
import com.welvenex.messaging.R

import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull

import org.koin.android.ext.android.inject

class MessagingActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    override val baseErrorMapper: BaseErrorMapper by inject()

    /**
     * Both insets start as null and are never assigned in this class.
     */
    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before the layout is set.
        updateStatusBar()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_messaging)

        // The activity is the lifecycle owner, so each error event goes to showBaseError on this
        // screen.
        errorHost.errorSingleLiveEvent.observeNonNull(
            this,
            this::showBaseError
        )
    }

    override fun showBaseError(error: BaseErrorClass) {
        // Only code 401 gets the authentication alert, which is built without the error. Any other
        // code, for example 500, gets the simple alert built from the error object.
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun getIntent(ctx: Context): Intent {
            return Intent(ctx, MessagingActivity::class.java)
        }
    }
}
