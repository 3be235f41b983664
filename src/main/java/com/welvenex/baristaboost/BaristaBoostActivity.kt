/*
 * Hosts the nav graph's fragments, shows shared errors as alert dialogs and gives the first child
 * fragment a chance to consume back presses. Errors posted to the injected ErrorHost event are
 * observed from onCreate and routed to showBaseError.
 */
package com.welvenex.baristaboost

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welvenex.common.error.ErrorHost
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import org.koin.android.ext.android.inject
import java.net.HttpURLConnection

class BaristaBoostActivity : AppCompatActivity(R.layout.activity_baristaboost), BaseErrorHost, ScreenInsetHost {

    override val baseErrorMapper: BaseErrorMapper by inject()
    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()
    /**
     * Both insets start null until something assigns them.
     */
    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorHost.errorSingleLiveEvent.observeNonNull(this, ::showBaseError)
    }

    override fun onBackPressed() {
        //Let the first child fragment of the nav host handle the back press first
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        // Only a fragment that implements OnBackPressed and returns true stops the default back
        // handling; otherwise the activity goes back as usual.
        if (fragment is OnBackPressed && fragment.onBackPressedWasHandled()) return
        super.onBackPressed()
    }

    override fun showBaseError(error: BaseErrorClass) {
        // A 401 code gets the authentication alert instead of the generic alert built from the
        // error.
        if (error.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }
}
