/*
 * Hosts the shop details flow. The activity builds its launch intent from a shop id, creates a
 * navigation host for the map graph with that id as start arguments, and shows alerts for errors.
 * Errors arrive through the injected ErrorHost's single live event, which is observed for the
 * activity's lifecycle. They are routed to showBaseError, which picks the alert type by error
 * code.
 */
package com.welvenex.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.welvenex.common.error.ErrorHost
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import org.koin.android.ext.android.inject

class ShopDetailsActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    override val baseErrorMapper: BaseErrorMapper by inject()
    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()

    /**
     * Resolved lazily from the intent extras, so it is only valid once the activity has its
     * intent.
     */
    private val shopDetailsActivityArgs: ShopDetailsActivityArgs by navArgs()

    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    companion object {
        fun getIntent(ctx: Context, shopId: Int): Intent =
            Intent(ctx, ShopDetailsActivity::class.java)
                .apply {
                    // Writes the id under the key ShopDetailsActivityArgs reads back, so navArgs
                    // can rebuild it.
                    putExtras(ShopDetailsActivityArgs(shopId).toBundle())
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_shop_details)

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // host, and replacing it would discard its restored back stack.
        if (savedInstanceState == null) {
            val navHostFragment = NavHostFragment.create(
                R.navigation.map_nav_graph,
                shopDetailsActivityArgs.toBundle()
            )

            // As primary navigation fragment, the host gets back presses before the activity does.
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }

        errorHost.errorSingleLiveEvent.observeNonNull(this, ::showBaseError)
    }

    override fun showBaseError(error: BaseErrorClass) {
        // Code 401 shows the authentication alert; any other code, for example 500, shows a simple
        // alert built from the error.
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }
}
