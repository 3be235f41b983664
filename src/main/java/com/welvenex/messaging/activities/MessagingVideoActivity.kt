/*
 * Hosts the video messaging screen and shows alert dialogs for errors reported through the shared
 * error host. The injected members resolve lazily through Koin. onCreate inflates the video layout
 * and routes each emitted error to showBaseError. getIntent attaches the selected message key and
 * an inbox flag as extras, stored under the companion's key constants.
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

class MessagingVideoActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    override val baseErrorMapper: BaseErrorMapper by inject()

    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()

    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)

        // This screen uses its own layout, activity_video_messaging.
        setContentView(R.layout.activity_video_messaging)

        // Errors go to the same handler as in the plain messaging screen.
        errorHost.errorSingleLiveEvent.observeNonNull(
            this,
            this::showBaseError
        )
    }

    override fun showBaseError(error: BaseErrorClass) {
        // A 401 code shows the authentication alert. Every other code shows the simple alert for
        // that error.
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }

    companion object {
        /**
         * These constants are the extra names; code that reads the intent must use the same keys.
         */
        const val SELECTED_MESSAGE_KEY = "selected_message_key"
        const val IS_FROM_INBOX_FRAGMENT = "is_from_inbox_fragment"

        /**
         * When the caller omits isFromInboxFragment, the intent stores false under
         * IS_FROM_INBOX_FRAGMENT.
         */
        fun getIntent(ctx: Context, messageKey: String, isFromInboxFragment: Boolean = false): Intent {
            val intent = Intent(ctx, MessagingVideoActivity::class.java)
            // The message key is stored as given, with no check for an empty string.
            intent.putExtra(SELECTED_MESSAGE_KEY, messageKey)
            intent.putExtra(IS_FROM_INBOX_FRAGMENT, isFromInboxFragment)
            return intent
        }
    }
}
