/*
 * Hosts the FAQ navigation flow. After setting its layout, it inflates the FAQ graph, pins the
 * graph's start destination to the FAQ fragment and installs it on the nav host's controller.
 */
package se.welvenex.app.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import welvenex.common.extensions.updateStatusBar
import se.welvenex.app.R

class FaqActivity : AppCompatActivity() {
    /**
     * Looked up on every access, so it works only once setContentView has added the nav host.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)

        val graph = navController.navInflater.inflate(R.navigation.faq_navigation).apply {
            // Overrides whatever start destination the graph resource declares.
            setStartDestination(R.id.faqFragment)
        }
        navController.graph = graph
    }
}
