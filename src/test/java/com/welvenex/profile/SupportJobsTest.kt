/*
 * Walks the contact-support form and the support hub through ProfileKit routes. The form test
 * fills the template's fields, picks a topic in its bottom sheet, and answers the attachment
 * picker with a cached file. It then sends, and expects the success toast and the activity
 * finishing. The hub test taps each row in turn and checks the path of the link it starts. The
 * type helper finds a field through its label's list row, because the form is a RecyclerView built
 * from a template.
 */
package com.welvenex.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.contactsupport.ContactFormSpinnerOptionSelectionDrawerSheetDialog
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The contact form (template, subject picker, attachment) and the support hub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class SupportJobsTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    @Test
    fun contactFormWithTopicAndAttachmentIsSent() {
        val activity = kit.open("contact_support")
        val root = activity.window.decorView
        // The form is built from a template, so the test waits for a known label before typing.
        // Labels carry a trailing asterisk, so every lookup has to include it.
        waitFor(what = "the form from the template") { Views.withText(root, "Message*") != null }

        type(root, activity.getString(R.string.contact_form_email_field_label) + "*", "alva@example.com")
        type(root, "Subject*", "Lost card")
        type(root, "Message*", "My coffee card is lost")
        Views.tapRow(root, "Topic*")
        // Tapping the topic opens a bottom sheet fragment. Its view is captured once it exists,
        // because the options live there and not under the activity's root.
        lateinit var sheet: View
        waitFor(what = "the topics") { Views.find<ContactFormSpinnerOptionSelectionDrawerSheetDialog>(activity.supportFragmentManager)?.view?.also { sheet = it } != null }
        Views.tapRow(sheet, "Coffee card")
        waitFor(what = "the topic chosen") { Views.withText(root, "Coffee card") != null }

        Views.tapRow(root, activity.getString(R.string.contact_form_add_attachments_label))
        // The attach row starts a picker for result. The test answers it with a 64-byte file in
        // the cache dir, and the file's remove icon appearing shows the attachment was accepted.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val receipt = File(activity.cacheDir, "receipt.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        waitFor(what = "the attachment") { Views.all(root).any { it.id == R.id.ivRemoveFile && it.isShown } }

        Views.tapRow(root, activity.getString(R.string.fragment_profile_support_contact_send))
        val sent = activity.getString(R.string.contact_form_successful_request_sent_message)
        waitFor(what = "the ticket accepted") {
            // The success message appears in a toast with a custom view, so the text is read from
            // the field inside that view.
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.textInputEditText)?.text?.toString() == sent
        }
        // After a successful send, the screen finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun supportHubOpensTheFaqAndTheTerms() {
        val activity = kit.open("support")
        val root = activity.window.decorView
        waitFor(what = "the support rows") { Views.withText(root, activity.getString(R.string.profile_support_faq)) != null }

        Views.tapRow(root, activity.getString(R.string.profile_support_faq))
        // FAQ and terms each start an activity for result, taken from the shadow's queue in order.
        // Each tap is therefore checked before the next one.
        assertEquals("/faq", shadowOf(activity).nextStartedActivityForResult.intent.data?.path)
        Views.tapRow(root, activity.getString(R.string.profile_support_terms))
        val terms = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("/membership_terms", terms.data?.path)
        Views.tapRow(root, activity.getString(R.string.profile_support_contacts))
        // The contact link may be started from the application context rather than the activity,
        // so the application's queue is checked first and the activity's second.
        val contact = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        assertEquals("/contact_support", contact.data?.path)
    }

    /**
     * Fills the EditText in the list row whose label is title. It climbs from the label to the
     * RecyclerView's direct child and requires exactly one EditText in that row. It does not wait,
     * so it fails at once with the label named if the field isn't on screen.
     */
    private fun type(root: View, title: String, text: String) {
        var row = Views.withText(root, title) ?: error("No field '$title'")
        while (row.parent !is RecyclerView) row = row.parent as View
        Views.all(row).filterIsInstance<EditText>().single().setText(text)
    }
}
