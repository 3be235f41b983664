/*
 * Hosts the subscription navigation flow in a single activity and shows injected error events as
 * alert dialogs. Authentication failures get a dedicated alert. Pressing back on the confirmation
 * destination closes the whole flow. The content view must be set in onCreate before navController
 * is read.
 */
package com.welvenex.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.welvenex.common.error.ErrorHost
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import org.koin.android.ext.android.inject

class SubscriptionActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    override val baseErrorMapper: BaseErrorMapper by inject()

    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()
    /**
     * The controller is looked up again on each access through the nav host fragment, so it only
     * resolves after setContentView has run.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        // The activity is the lifecycle owner here, so each emitted error is routed to
        // showBaseError only while this activity observes.
        errorHost.errorSingleLiveEvent.observeNonNull(this) {
            showBaseError(it)
        }
    }

    override fun showBaseError(error: BaseErrorClass) {
        // A 401 shows the authentication alert without the error details; any other code, for
        // example 500, shows the generic alert built from the error.
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }

    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        // A null current destination makes this comparison false, so back falls through to the
        // default handling.
        if (currentDestination?.id == R.id.subscriptionConfirmationFragment) {
            // Going back from the confirmation screen closes the whole flow.
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun getIntent(ctx: Context): Intent = Intent(ctx, SubscriptionActivity::class.java)
    }
}
