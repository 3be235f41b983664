/*
 * Checks that a top-up made through the PaymentsStandIn shows up as a receipt, that the receipt
 * opens with its rows, and that sharing it starts a chooser wrapping a PDF send intent. The
 * PdfDocument shadow makes the written file plain text, so its contents can be read back. A fresh
 * ProfileKit is made before and closed after each test, so server state never carries from one
 * test to the next.
 */
package com.welvenex.profile

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The receipts the wallet's link opens, one receipt, and that receipt shared as a PDF. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN, shadows = [PdfDocumentShadow::class])
class ReceiptsJobTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    @Test
    fun aReceiptOpensAndIsSharedAsAPdfThroughTheFileProvider() {
        // A card has to be registered before the top-up call, because that call pays with the
        // card's token. The 200 SEK top-up is what gives the receipts list an entry to open.
        kit.payments.registerCard()
        kit.payments.call("beproud/api/TopUp/v1/${kit.member.number}",
            kit.payments.json("paymentTokenKey" to kit.payments.cardToken(), "amount" to 200, "currencyCode" to "SEK"), kit.member)

        val activity = kit.open("receipts")
        val root = activity.window.decorView
        // Receipts load asynchronously, so the test polls until the row exists before tapping it.
        waitFor(what = "the receipt") { Views.withText(root, "Sale") != null }
        Views.tapRow(root, "Sale")
        waitFor(what = "the receipt's rows") { Views.withText(root, "Top-up coffee card") != null }

        // Triggers the toolbar's share item by its id. The single activity it starts is then read
        // from the shadow's started-activity queue.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.share_pdf_file, 0)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("se.welvenex.app.provider", uri.authority)
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("receipts", uri.pathSegments.first()) // file_paths: the app's files folder
        // The URI's last segment is the file name under filesDir, so the file is read straight
        // from disk. It must begin with the PDF header and carry a 595x842 page, which is A4 in
        // points.
        val pdf = File(activity.filesDir, uri.lastPathSegment!!).readText()
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("%page 595x842"))
    }
}
