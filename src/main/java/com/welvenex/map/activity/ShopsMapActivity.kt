/*
 * Hosts the shops map screen: it updates the status bar before the activity is created, inflates
 * its layout and puts a ShopsMapFragment into the container.
 */
package com.welvenex.map.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welvenex.map.R
import com.welvenex.map.ShopsMapFragment
import welvenex.common.extensions.updateStatusBar

class ShopsMapActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shops_map)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ShopsMapFragment.newInstance())
                .commitNow()
        }
    }
}
