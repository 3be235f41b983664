/*
 * Shows a PDF417 member barcode on a watch, or a not-logged-in screen whose text opens the phone
 * app when tapped. The member number arrives through the Data Layer at path
 * "/wearable-barcode-activity" and is kept in WearablePrefs, so later resumes can show it again.
 * Each resume asks PhoneCommunication for a reachable phone node and stores the current moment
 * when one is found. If the stored moment is older than DateUtil allows, the saved number is
 * cleared before the layout is drawn.
 */
package se.welvenex.app.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.wearable.activity.WearableActivity
import com.welvenex.common.util.BarcodeHelper
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.Wearable
import com.google.android.wearable.intent.RemoteIntent
import se.welvenex.app.PhoneCommunication
import se.welvenex.app.R
import se.welvenex.app.util.DateUtil
import se.welvenex.app.util.WearablePrefs

class WearableBarcodeActivity : WearableActivity(), CapabilityClient.OnCapabilityChangedListener,
    DataClient.OnDataChangedListener {

    private lateinit var phoneComm: PhoneCommunication

    private lateinit var prefs: WearablePrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.splashScreenTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wear_bar_code)
        phoneComm = PhoneCommunication(applicationContext)
        prefs = WearablePrefs(applicationContext)
        setAmbientEnabled()
    }

    override fun onResume() {
        super.onResume()
        addListeners()

        findPhoneWithApp()

        // The check and clearing run before the layout is drawn, so the number read on the next
        // line is whatever remains after any expiry.
        if (DateUtil.hasPassedMaximumTimeSinceConnection(prefs.getDateOfLastTimeConnectedToPhone())) {
            prefs.clearMemberNumber()
        }
        updateBarcodeLayout(prefs.getMemberNumber())
    }

    override fun onPause() {
        super.onPause()
        removeListeners()
    }

    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        // Only a found node refreshes the connection time; when no node is found, the stored time
        // stays unchanged.
        phoneComm.onCapabilityChanged(capabilityInfo) { wasSuccessful ->
            if (wasSuccessful) {
                storeThisMomentAsLastTimeConnectedToPhone()
            }
        }
    }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        // The event type is not checked, so every item whose path matches is processed.
        val events = dataEvents.map { it.dataItem }
        for (event in events) {
            if (event.uri.path == "/wearable-barcode-activity") {
                val dataItem = DataMapItem.fromDataItem(event)
                // A missing key yields "". That clears the stored number and shows the
                // not-logged-in layout, while a value such as "12345" is saved and drawn as a
                // barcode.
                val memberNumber = dataItem.dataMap.getString("wearableMemberNumber", "")

                if (memberNumber.isBlank()) {
                    prefs.clearMemberNumber()
                } else {
                    prefs.saveMemberNumber(memberNumber)
                }
                updateBarcodeLayout(memberNumber)
            }
        }
    }

    private fun storeThisMomentAsLastTimeConnectedToPhone() {
        prefs.saveDateOfLastTimeConnectedToPhone(DateUtil.now())
    }

    private fun updateBarcodeLayout(memberNumber: String) {
        if (memberNumber.isNotBlank()) {
            showLoggedInLayout(memberNumber)
        } else {
            showNotLoggedInLayout()
        }
    }

    private fun showLoggedInLayout(memberNumber: String) {
        // Dimensions come back as float pixels and are truncated by toInt, so 180.6 becomes 180.
        val maximumWidth = resources.getDimension(R.dimen.wearable_barcode_width)
        val maximumHeight = resources.getDimension(R.dimen.wearable_barcode_height)

        // The barcode bitmap is generated while the image view is empty or when the member number
        // differs from the one the current barcode was made for.
        val img_barcode = findViewById<ImageView>(R.id.img_barcode)
        if (img_barcode.drawable == null || img_barcode.tag != memberNumber) {
            // The encoded text is the number followed by ":member", so "12345" becomes
            // "12345:member".
            img_barcode.setImageBitmap(
                BarcodeHelper.createPDF417BarcodeBitmap(
                    data = "${memberNumber}:member",
                    width = maximumWidth.toInt(),
                    height = maximumHeight.toInt(),
                    margin = 0,
                    backgroundColor = applicationContext.getColor(R.color.eh_black)
                )
            )
            img_barcode.tag = memberNumber
        }

        findViewById<View>(R.id.v_not_logged_in_state).hide()
        findViewById<View>(R.id.v_logged_in_state).show()
    }

    private fun showNotLoggedInLayout() {
        val txt_not_logged_in = findViewById<TextView>(R.id.txt_not_logged_in)
        val logo = findViewById<View>(R.id.logo)
        findViewById<View>(R.id.v_not_logged_in_state).show()
        findViewById<View>(R.id.v_logged_in_state).hide()
        txt_not_logged_in.show()
        // The logo is resized to this dimension, truncated to whole pixels, each time the layout
        // is shown.
        val dimension = resources.getDimension(R.dimen.material_baseline_grid_x8).toInt()
        logo.layoutParams.width = dimension
        logo.layoutParams.height = dimension

        // Setting the listener on each call replaces the previous one, so a tap starts a single
        // request.
        txt_not_logged_in.setOnClickListener {
            openEhAppInPhone()
        }
    }

    private fun addListeners() {
        // Registered in onResume and removed in onPause, so data changes are not received while
        // the activity is paused.
        Wearable.getDataClient(this).addListener(this)
    }

    private fun removeListeners() {
        Wearable.getDataClient(this).removeListener(this)
    }

    private fun findPhoneWithApp() {
        phoneComm.findPhoneWithApp { wasSuccessful ->
            if (wasSuccessful) {
                storeThisMomentAsLastTimeConnectedToPhone()
            }
        }
    }

    private fun openEhAppInPhone() {
        // Any code other than RESULT_OK replaces the prompt text with an error message. This
        // includes the RESULT_FAILED returned when no phone node is known yet.
        phoneComm.openEhAppAndGoToWearableSetting { result ->
            if (result != RemoteIntent.RESULT_OK) {
                // Opening the app on the phone failed
                findViewById<TextView>(R.id.txt_not_logged_in).text = getString(R.string.wearable_error_starting_phone_app)
            }
        }
    }
}
