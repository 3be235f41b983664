/*
 * Edits the profile on the profile_settings screen and checks what reaches the server. The first
 * test changes name, email and birth year while lastName is changed on the server. It then saves
 * through the toolbar menu and expects the server's change to survive, so only edited fields may
 * be sent. The second test answers the image chooser and the cropper by hand and waits for the
 * photo upload. The third opens student registration twice and backs out each time, expecting no
 * unsaved-changes dialog. The sleeps and deadlines follow the form's timing: typing counts only
 * after the first half second and once it has paused.
 */
package com.welvenex.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import android.widget.NumberPicker
import com.google.android.material.textfield.TextInputLayout
import com.welvenex.profile.settings.SettingsStudentRegistrationFragment
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/** Edit the profile from the profile_settings link the hub's header opens, then save. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class ProfileSettingsJobTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    @Test
    fun savingSendsTheChangedFieldsOnly() {
        val activity = kit.open("profile_settings")
        val root = activity.window.decorView
        // Finds the shown TextInputLayout by its hint text, so lookups follow the form's labels
        // rather than an id that every field shares.
        val field = { hint: Int -> Views.all(root).filterIsInstance<TextInputLayout>().firstOrNull { it.hint == activity.getString(hint) && it.isShown } }
        waitFor(what = "the form") { field(R.string.profile_settings_name) != null }
        // Changed elsewhere after the screen loaded: a save that sent every field would undo it.
        kit.patchOnServer("lastName", "Berg")

        Thread.sleep(600) // the fields report typing only after their first half second
        field(R.string.profile_settings_name)!!.editText!!.setText("Alva")
        field(R.string.profile_settings_email)!!.editText!!.setText("alva@example.com")
        val typed = System.currentTimeMillis() + 1500 // and only once typing has paused for half a second
        waitFor(what = "the typing to settle") { System.currentTimeMillis() > typed }
        // The birthday field is found through its edit text's grandparent, because every field's
        // edit text shares the textInputEditText id. Clicking it opens the date dialog read below.
        Views.all(root).first { it.id == R.id.textInputEditText && it.parent.parent.let { p -> p is TextInputLayout && p.hint == activity.getString(R.string.profile_settings_birthday) } }.performClick()
        val year = ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.yearPicker)
        val before = year.value
        year.value = 1990
        // Setting value in code does not call the listener, so the listener is invoked through the
        // shadow with the old and new values, as a scroll would do.
        shadowOf(year).onValueChangeListener.onValueChange(year, before, 1990)
        // Runs what the year change posted before the dialog is confirmed.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positiveButton).performClick()
        val save = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_settings_save)
        // The save item is used only after it becomes enabled, which shows that the form has
        // registered the edits.
        waitFor(what = "the changes") { save.isEnabled }
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_settings_save, 0)

        // Waits until firstName arrives, then checks the other fields in a single snapshot.
        waitFor(what = "the saved profile") { kit.memberOnServer()["firstName"]?.asString == "Alva" }
        val member = kit.memberOnServer()
        assertEquals("alva@example.com", member["email"].asString)
        assertEquals("Berg", member["lastName"].asString)
        // LocalDate.parse reads the first ten characters as an ISO date. Only the year is
        // compared, because only the year picker was changed.
        assertEquals(1990, LocalDate.parse(member["dateOfBirth"].asString.substring(0, 10)).year)
    }

    @Test
    fun aPhotoPickedAndCroppedIsUploadedOnSave() {
        val activity = kit.open("profile_settings")
        val root = activity.window.decorView
        waitFor(what = "the form") { root.findViewById<View>(R.id.profileImageHolder)?.isShown == true }
        // A drawable packaged with the app, addressed by an android.resource URI. It is used both
        // as the picked picture and in the crop result.
        val picture = Uri.parse("android.resource://${activity.packageName}/${R.drawable.eh_logo}")

        Views.withText(root, activity.getString(R.string.profile_settings_edit_profile_image_label))!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // The label first starts a chooser for a result, and the test answers it directly with the
        // picture's URI.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picture))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component?.className)
        // The cropper's result is built by hand instead of running CropImageActivity. It carries
        // the picture's URI and 40 by 40 rectangles.
        val cropped = CropImage.ActivityResult(picture, picture, null, FloatArray(8), Rect(0, 0, 40, 40), 0, Rect(0, 0, 40, 40), 1)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        // Applies the returned crop to the form before save is triggered.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_settings_save, 0)

        // photoOnServer stays null until an upload arrives.
        waitFor(what = "the uploaded photo") { kit.photoOnServer() != null }
    }

    @Test
    fun backFromStudentRegistrationReturnsToTheUnsavedForm() {
        val activity = kit.open("profile_settings")
        val root = activity.window.decorView
        val name = { Views.all(root).filterIsInstance<TextInputLayout>().firstOrNull { it.hint == activity.getString(R.string.profile_settings_name) && it.isShown } }
        waitFor(what = "the form") { name() != null }
        Thread.sleep(600) // the fields report typing only after their first half second
        name()!!.editText!!.setText("Alva")
        val typed = System.currentTimeMillis() + 1500
        waitFor(what = "the typing to settle") { System.currentTimeMillis() > typed }

        repeat(2) { // the form's own back handling, made again on each return, must not catch back on the next screen
            Views.tapText(root, activity.getString(R.string.profile_settings_student))
            waitFor(what = "student registration") { Views.find<SettingsStudentRegistrationFragment>(activity.supportFragmentManager)?.isResumed == true }
            // Back goes through the dispatcher, as a system back does, so the registered callbacks
            // decide which screen handles it.
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(what = "the form again") { name() != null }
        }
        // getLatestDialog stays null only if no dialog was shown at any point in the test.
        assertNull("no unsaved-changes sheet over student registration", ShadowDialog.getLatestDialog())
    }
}
