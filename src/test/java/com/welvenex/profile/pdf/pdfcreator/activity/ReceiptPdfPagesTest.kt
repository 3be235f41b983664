/*
 * Gives ProfileActivity 120 item rows plus a total and checks the receipt PDF pages it builds. It
 * checks each page's size, that every row appears once and in order, that the total is on the last
 * page, and that no text runs past a page's bottom. Two helpers walk each page's view tree, one to
 * collect its TextViews and one to place their bottoms in page coordinates.
 */
package com.welvenex.profile.pdf.pdfcreator.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvenex.profile.ProfileActivity
import com.welvenex.profile.delegates.ReceiptDetailItem
import com.welvenex.profile.delegates.ReceiptDetailTotalItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The receipt PDF's pages: a long receipt runs over several A4 pages, every row once and in order. */
@RunWith(RobolectricTestRunner::class)
class ReceiptPdfPagesTest {

    @Test
    fun longReceiptFillsPagesInOrderWithEachRowOnce() {
        // The activity is only created, not set up; the test calls setPdfData and buildPages on it
        // directly.
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).get()
        // Numbered names make the order checkable: columnOne runs from "Latte 1" to "Latte 120".
        val rows = (1..120).map { ReceiptDetailItem("Latte $it", "1st", "35,00", "35,00") }
        // The total 4 200,00 equals 120 rows of 35,00; a tiny bitmap is enough for the image
        // argument.
        activity.setPdfData(rows + ReceiptDetailTotalItem("4 200,00"), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

        val pages = activity.buildPages()

        assertTrue("pages: ${pages.size}", pages.size > 1)
        pages.forEach { assertEquals(PDFCreatorActivity.PAGE_WIDTH to PDFCreatorActivity.PAGE_HEIGHT, it.width to it.height) }
        val texts = pages.map { page -> texts(page).filter { it.startsWith("Latte ") } }
        // Flattening the per-page lists and comparing them with all 120 names fails on any
        // missing, repeated or reordered row.
        assertEquals(rows.map { it.columnOne }, texts.flatten())
        // Every page but the last is filled: the next page's first row did not fit on it.
        texts.dropLast(1).forEach { assertTrue(it.size > 10) }
        assertTrue(texts(pages.last()).contains("4 200,00"))
        // Nothing is drawn below the page's bottom margin.
        pages.forEach { page -> allViews(page).filterIsInstance<TextView>().forEach { assertTrue(bottomOnPage(it) <= page.height) } }
    }

    /**
     * The texts come in depth-first order: a parent first, then each child's subtree in index
     * order.
     */
    private fun texts(view: View): List<String> = allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /**
     * Adds each ancestor's top to the view's bottom, stopping below the page root. For example, a
     * text with bottom 30 in a row at top 700 under the page gives 730.
     */
    private fun bottomOnPage(view: View): Int {
        var bottom = view.bottom
        var parent = view.parent
        while (parent is View && parent.parent is View) {
            bottom += parent.top
            parent = parent.parent
        }
        return bottom
    }
}
