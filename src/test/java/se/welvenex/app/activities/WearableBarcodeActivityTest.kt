/*
 * Checks WearableBarcodeActivity against what WearablePrefs holds. The member number and the date
 * of the last phone connection are saved before the activity is built, because it reads them as it
 * starts. Ten days since the last connection still shows the barcode, while eleven shows the
 * logged-out state and empties the stored number. A number changed while the activity is paused is
 * drawn again on resume.
 */
package se.welvenex.app.activities

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.welvenex.app.R
import se.welvenex.app.util.DateUtil
import se.welvenex.app.util.WearablePrefs

/** The barcode on a watch, the watch's side: the member number the phone sent shows as a barcode until the phone has been away too long. */
@RunWith(RobolectricTestRunner::class)
class WearableBarcodeActivityTest {

    /**
     * The prefs are built on the Robolectric application, so they write to the same storage the
     * activity reads.
     */
    private val prefs = WearablePrefs(RuntimeEnvironment.getApplication())

    @Test
    fun theMemberNumberFromThePhoneShowsAsABarcode() {
        prefs.saveMemberNumber("1234")
        // Exactly ten days is the boundary that still counts as connected, set against eleven in
        // the last test.
        prefs.saveDateOfLastTimeConnectedToPhone(DateUtil.now().minusDays(10))

        val activity = Robolectric.buildActivity(WearableBarcodeActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v_logged_in_state).visibility)
        assertNotNull(activity.findViewById<ImageView>(R.id.img_barcode).drawable)
    }

    @Test
    fun aNewMemberNumberFromThePhoneReplacesTheBarcode() {
        prefs.saveMemberNumber("1234")
        prefs.saveDateOfLastTimeConnectedToPhone(DateUtil.now())
        val controller = Robolectric.buildActivity(WearableBarcodeActivity::class.java).setup()
        val first = (controller.get().findViewById<ImageView>(R.id.img_barcode).drawable as BitmapDrawable).bitmap

        prefs.saveMemberNumber("5678")
        // Pausing and resuming runs the activity's resume path again with the new number stored.
        controller.pause().resume()

        val second = (controller.get().findViewById<ImageView>(R.id.img_barcode).drawable as BitmapDrawable).bitmap
        // sameAs compares pixels, so this fails if the first barcode image was kept.
        assertFalse(first.sameAs(second))
    }

    @Test
    fun afterMoreThanTenDaysWithoutThePhoneTheNumberIsDropped() {
        prefs.saveMemberNumber("1234")
        prefs.saveDateOfLastTimeConnectedToPhone(DateUtil.now().minusDays(11))

        val activity = Robolectric.buildActivity(WearableBarcodeActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v_not_logged_in_state).visibility)
        // The stored number is cleared, not just hidden.
        assertEquals("", prefs.getMemberNumber())
    }
}
