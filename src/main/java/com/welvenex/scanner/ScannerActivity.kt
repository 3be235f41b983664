/*
 * Hosts the scanner navigation graph, starting at the intro screen until HAS_SEEN_SCANNER_INTRO is
 * true and at the scanner screen after that. Back closes the activity with a slide-down animation,
 * and insets are exposed through ScreenInsetHost.
 */
package com.welvenex.scanner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.android.inject

class ScannerActivity : AppCompatActivity(R.layout.activity_scanner), ScreenInsetHost {
    private val prefs: EhPrefs by inject()

    companion object {
        var REQUEST_CODE = 4682
        var RESULT_URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)

        val navController = findNavController(R.id.nav_host_fragment)
        // The start destination is set on the inflated graph before it is assigned, because
        // assigning a graph navigates straight to its start destination. A null or false flag
        // selects the intro screen.
        navController.graph = (
            navController.navInflater.inflate(R.navigation.scanner_nav_graph).apply {
                setStartDestination(if(prefs.HAS_SEEN_SCANNER_INTRO == true) {
                    R.id.scannerFragment
                }else  {
                    R.id.introFragment
                })
            }
        )

    }

    /**
     * Finishes from any destination instead of popping the navigation back stack.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_down)
    }

    override var insetTop: Int? = null
    override var insetBottom: Int? = null
}
