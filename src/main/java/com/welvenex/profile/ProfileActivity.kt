/*
 * Lays out a receipt as a PDF by overriding the header, footer and body hooks of
 * PDFCreatorActivity. Data arrives through setPdfData, which stores a list of adapter delegate
 * items and a logo bitmap in pdfInfo. getBodyViews then reads that state: it places the logo, then
 * walks the list in order and turns each known item type into text views, one-row tables or spacer
 * lines. If setPdfData has not run yet, the body is returned empty. Separately, onCreate
 * subscribes to the injected ErrorHost, and each error it emits is shown as an alert through
 * showBaseError.
 */
package com.welvenex.profile

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.welvenex.common.error.ErrorHost
import com.welvenex.profile.delegates.ReceiptDetailDateItem
import com.welvenex.profile.delegates.ReceiptDetailFooterItem
import com.welvenex.profile.delegates.ReceiptDetailHeaderItem
import com.welvenex.profile.delegates.ReceiptDetailItem
import com.welvenex.profile.delegates.ReceiptDetailTotalItem
import com.welvenex.profile.delegates.ReceiptDetailVatItem
import com.welvenex.profile.delegates.ReceiptInformationItem
import com.welvenex.profile.delegates.ReceiptPaymentItem
import com.welvenex.profile.pdf.pdfcreator.activity.PDFCreatorActivity
import com.welvenex.profile.pdf.pdfcreator.views.PDFBody
import com.welvenex.profile.pdf.pdfcreator.views.PDFFooterView
import com.welvenex.profile.pdf.pdfcreator.views.PDFHeaderView
import com.welvenex.profile.pdf.pdfcreator.views.PDFTableView
import com.welvenex.profile.pdf.pdfcreator.views.PDFTableView.PDFTableRowView
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFImageView
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFLineSeparatorView
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFTextView
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFTextView.PDF_TEXT_SIZE.H1
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFTextView.PDF_TEXT_SIZE.H3
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFTextView.PDF_TEXT_SIZE.P
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import java.io.File
import org.koin.android.ext.android.inject

class ProfileActivity : PDFCreatorActivity(), BaseErrorHost, ScreenInsetHost {

    /**
     * Injected lazily by Koin and exposed to satisfy BaseErrorHost; this class never reads it
     * itself.
     */
    override val baseErrorMapper: BaseErrorMapper by inject()
    private val errorHost: ErrorHost by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()
    /**
     * Stays null until setPdfData is called, and getBodyViews adds nothing while it is null.
     */
    private var pdfInfo: PdfInfo? = null
    /**
     * Both insets come from ScreenInsetHost and start unset.
     */
    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        // Uses this activity as the lifecycle owner, so errors reach showBaseError only while the
        // observation is active.
        errorHost.errorSingleLiveEvent.observeNonNull(this, this::showBaseError)
    }

    override fun showBaseError(error: BaseErrorClass) {
        // Code 401 (HTTP unauthorized) gets the dedicated authentication alert. Every other code
        // gets the generic alert built from the error itself.
        if (error.errorCode == 401)
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        else
            errorAlertFactory.simpleAlert(this, error).show()
    }

    /**
     * Provides the header view of the pages.
     */
    override fun getHeaderView(forPage: Int): PDFHeaderView {
        // forPage is ignored, so every page gets an identical, freshly created header.
        return PDFHeaderView(applicationContext)
    }

    /**
     * Provides the footer view of the pages.
     */
    override fun getFooterView(forPage: Int): PDFFooterView {
        return PDFFooterView(applicationContext)
    }

    /**
     * This function is used to display the BodyView of the PDF.
     */
    override fun getBodyViews(): PDFBody? {
        // Views are appended in the order they are created here, so list order decides their
        // top-to-bottom order on the page.
        val pdfBody = PDFBody()
        pdfInfo?.let { pdfInfo ->

            val imageView = PDFImageView(applicationContext)
            // A fixed 80 by 80 box with no weight, so the logo keeps the same size whatever the
            // bitmap's dimensions.
            val imageLayout = LinearLayout.LayoutParams(80, 80, 0f)
            imageView.setImageScale(ImageView.ScaleType.CENTER_INSIDE)
            imageView.setImageBitmap(pdfInfo.bitmap)
            // Gravity.CENTER_HORIZONTAL centres the logo.
            imageLayout.gravity = Gravity.CENTER_HORIZONTAL
            // A 20-unit bottom margin keeps the logo apart from the first item.
            imageLayout.setMargins(0, 0, 0, 20)
            imageView.setLayout(imageLayout)
            pdfBody.addView(imageView)

            // Shared by every table row built in this loop. The widths sum to 100, giving one wide
            // description column and three narrow value columns.
            val requiredColumnWidth = intArrayOf(58, 14, 14, 14)
            pdfInfo.pdfContentDetailsList.forEach { adapterDelegateItem ->
                when (adapterDelegateItem) {
                    is ReceiptDetailHeaderItem -> {
                        pdfBody.addView(getAddFullWidthTextView(adapterDelegateItem.receipt.companyName, H1))

                        // The street line is skipped when it is empty, so no blank line is left
                        // under the company name.
                        if (adapterDelegateItem.receipt.shopAddress.isNotEmpty()) {
                            pdfBody.addView(getAddFullWidthTextView(adapterDelegateItem.receipt.shopAddress, H3))
                        }

                        // Postal code and city are joined with one space, so, for example, "1234"
                        // and "Town" become "1234 Town".
                        val shopAddress = "${adapterDelegateItem.receipt.shopPostalCode} ${adapterDelegateItem.receipt.shopCity}"
                        if (shopAddress.isNotEmpty()) {
                            pdfBody.addView(getAddFullWidthTextView(shopAddress, H3))
                        }

                        // A white separator draws nothing visible, so a height of 50 acts purely
                        // as vertical space.
                        pdfBody.addView(getAddSeparator(50))
                    }
                    is ReceiptDetailDateItem -> {
                        // The date is framed above and below by a 1-high black rule with 20-high
                        // white gaps on each side of it. A null date still leaves an empty line.
                        pdfBody.addView(getAddSeparator(1, Color.BLACK))
                        pdfBody.addView(getAddSeparator(20))

                        pdfBody.addView(getAddFullWidthTextView(adapterDelegateItem.date ?: "", P, Gravity.START))
                        pdfBody.addView(getAddSeparator(20))

                        pdfBody.addView(getAddSeparator(1, Color.BLACK))
                        pdfBody.addView(getAddSeparator(20))
                    }
                    is ReceiptDetailItem -> {
                        // Each detail line becomes its own one-row table. Missing columns become
                        // empty cells, so the four cells always line up with requiredColumnWidth.
                        val pdfTableRowView = PDFTableRowView(applicationContext)
                        val rowContents = arrayOf(
                            adapterDelegateItem.columnOne ?: "",
                            adapterDelegateItem.columnTwo ?: "",
                            adapterDelegateItem.columnThree ?: "",
                            adapterDelegateItem.columnFour ?: "")

                        rowContents.forEachIndexed { index, s ->
                            val pdfTextView = PDFTextView(applicationContext, P)
                            // The first cell aligns to the start and the rest to the end, so the
                            // amounts in different rows line up on the right.
                            pdfTextView.getView().gravity = if (index == 0) Gravity.START else Gravity.END
                            pdfTextView.setText(s)
                            pdfTableRowView.addToRow(pdfTextView)
                        }

                        // The header row passed in is an empty row, so only pdfTableRowView shows.
                        val pdfTableView = PDFTableView(applicationContext, PDFTableRowView(applicationContext), pdfTableRowView)
                        pdfTableView.setRequiredColumnWidth(requiredColumnWidth)
                        pdfBody.addView(pdfTableView)
                        pdfBody.addView(getAddSeparator(16))

                    }
                    is ReceiptInformationItem -> {
                        pdfBody.addView(getAddFullWidthTextView(adapterDelegateItem.description, P))
                    }
                    is ReceiptDetailTotalItem -> {
                        val pdfTableRowView = PDFTableRowView(applicationContext)
                        pdfBody.addView(getAddSeparator(20))
                        pdfBody.addView(getAddSeparator(1, Color.BLACK))
                        pdfBody.addView(getAddSeparator(20))
                        // The label sits in the first column and the amount in the fourth, with
                        // the two middle cells left blank. H3 makes the total larger than the
                        // P-sized detail rows.
                        val rowContents = arrayOf(getString(R.string.reciept_total), "" ,"" , adapterDelegateItem.amount)

                        rowContents.forEachIndexed { index, s ->
                            val pdfTextView = PDFTextView(applicationContext, H3)
                            pdfTextView.getView().gravity = if (index == 0) Gravity.START else Gravity.END
                            pdfTextView.setText(s)
                            pdfTableRowView.addToRow(pdfTextView)
                        }

                        val pdfTableView = PDFTableView(applicationContext, PDFTableRowView(applicationContext), pdfTableRowView)
                        pdfTableView.setRequiredColumnWidth(requiredColumnWidth)
                        pdfBody.addView(pdfTableView)
                        pdfBody.addView(getAddSeparator(16))
                    }
                    is ReceiptPaymentItem -> {
                        val pdfTableRowView = PDFTableRowView(applicationContext)
                        // A payment row is drawn only when both its first and fourth columns are
                        // present. Otherwise this item adds nothing, not even the trailing gap.
                        if (adapterDelegateItem.columnOne != null && adapterDelegateItem.columnFour != null) {
                            val rowContents = arrayOf(adapterDelegateItem.columnOne!!, "" ,"" , adapterDelegateItem.columnFour!!)
                            rowContents.forEachIndexed { index, s ->
                                val pdfTextView = PDFTextView(applicationContext, P)
                                pdfTextView.getView().gravity = if (index == 0) Gravity.START else Gravity.END
                                pdfTextView.setText(s)
                                pdfTableRowView.addToRow(pdfTextView)
                            }

                            val pdfTableView = PDFTableView(applicationContext, PDFTableRowView(applicationContext), pdfTableRowView)
                            pdfTableView.setRequiredColumnWidth(requiredColumnWidth)
                            pdfBody.addView(pdfTableView)
                            pdfBody.addView(getAddSeparator(16))
                        }

                    }
                    is ReceiptDetailVatItem -> {
                        // The VAT item produces two tables through addRow: a label row followed by
                        // a row of values, then a 60-high gap before whatever follows.
                        val headerContents = arrayOf(getString(R.string.receipt_vat_percentage), getString(R.string.receipt_vat), getString(R.string.receipt_vat), getString(R.string.receipt_total))
                        addRow(pdfBody, headerContents)

                        val rowContents = arrayOf(
                            adapterDelegateItem.columnOne ?: "",
                            adapterDelegateItem.columnTwo ?: "",
                            adapterDelegateItem.columnThree ?: "",
                            adapterDelegateItem.columnFour ?: "")
                        addRow(pdfBody, rowContents)
                        pdfBody.addView(getAddSeparator(60))
                    }
                    is ReceiptDetailFooterItem -> {
                        // The footer stacks slogan, URL, organization number and a "profitCenter /
                        // receipt" line, each followed by an 8-high gap.
                        pdfBody.addView(getAddFullWidthTextView(adapterDelegateItem.receipt.companySlogan, H1))
                        pdfBody.addView(getAddSeparator(8))
                        pdfBody.addView(getAddFullWidthTextView(adapterDelegateItem.receipt.companyUrl, P))
                        pdfBody.addView(getAddSeparator(8))
                        pdfBody.addView(getAddFullWidthTextView(adapterDelegateItem.receipt.companyOrganizationNumber, P))
                        pdfBody.addView(getAddSeparator(8))
                        pdfBody.addView(getAddFullWidthTextView("${adapterDelegateItem.receipt.profitCenter} / ${adapterDelegateItem.receipt.receipt}", P))
                        pdfBody.addView(getAddSeparator(8))
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
        // Returned even when pdfInfo is null, in which case the body has no views.
        return pdfBody
    }

    /** Callback when the Next button is clicked. */
    override fun onNextClicked(savedPDFFile: File?) {
    }

    /**
     * Replaces any earlier data. The new list and bitmap take effect the next time getBodyViews is
     * called.
     */
    fun setPdfData(pdfContentDetailsList: List<AdapterDelegateItem>, bitmap: Bitmap) {
        pdfInfo = PdfInfo(pdfContentDetailsList, bitmap)
    }

    /**
     * Builds the same four-column, P-sized, right-aligned table as the ReceiptDetailItem branch
     * but adds no trailing gap. It keeps its own copy of the column widths.
     */
    private fun addRow(pdfBody: PDFBody, receiptDetailsRowValues: Array<String>) {
        val requiredColumnWidth = intArrayOf(58, 14, 14, 14)
        val pdfTableRowView = PDFTableRowView(applicationContext)
        receiptDetailsRowValues.forEachIndexed { index, s ->
            val pdfTextView = PDFTextView(applicationContext, P)
            pdfTextView.getView().gravity = if (index == 0) Gravity.START else Gravity.END
            pdfTextView.setText(s)
            pdfTableRowView.addToRow(pdfTextView)
        }

        val pdfTableView = PDFTableView(applicationContext, PDFTableRowView(applicationContext), pdfTableRowView)
        pdfTableView.setRequiredColumnWidth(requiredColumnWidth)
        pdfBody.addView(pdfTableView)
    }

    /**
     * Holds the item list and the logo together, so setPdfData sets both at once.
     */
    data class PdfInfo(val pdfContentDetailsList: List<AdapterDelegateItem>, val bitmap: Bitmap)

    /**
     * Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) let the text span the page while
     * gravity positions it. The defaults centre it and colour it black.
     */
    private fun getAddFullWidthTextView(
        text: String,
        textSize: PDFTextView.PDF_TEXT_SIZE,
        gravity: Int = Gravity.CENTER_HORIZONTAL,
        color: Int = Color.BLACK
    ): PDFTextView {
        val pdfTextView = PDFTextView(applicationContext, textSize, color)
        pdfTextView.setText(text)
        pdfTextView.setLayout(LinearLayout.LayoutParams(-1, -2, 0f))
        pdfTextView.view.gravity = gravity
        return pdfTextView
    }

    /**
     * Makes a full-width bar of the given height. With the default white colour it serves as blank
     * spacing, and a dark colour with height 1 draws a rule.
     */
    private fun getAddSeparator(separatorHeight: Int, color: Int = Color.WHITE): PDFLineSeparatorView {
        return PDFLineSeparatorView(applicationContext)
            .setBackgroundColor(color)
            .setLayout(LinearLayout.LayoutParams(-1, separatorHeight, 0f))
    }
}
