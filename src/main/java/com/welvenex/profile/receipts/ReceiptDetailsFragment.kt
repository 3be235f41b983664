/*
 * Shows one receipt, taken from the activity-shared ProfileViewModel, as delegate rows and exports
 * those same rows as a PDF. onViewCreated leaves the screen if no receipt was chosen. Otherwise it
 * registers the row delegates and calls populateViews, which builds the ordered rows, keeps them
 * in pdfContentDetailsList and shows them. A menu item records a PdfOperations value and calls
 * generatePdfFile, which hands the rows and a logo to the host activity and asks it to render. The
 * success callback either shares the file through a FileProvider URI or opens a document picker,
 * and onActivityResult copies the file into the picked document.
 */
package com.welvenex.profile.receipts

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.ProfileActivity
import com.welvenex.profile.R
import com.welvenex.profile.delegates.ReceiptDetailDateDelegate
import com.welvenex.profile.delegates.ReceiptDetailDateItem
import com.welvenex.profile.delegates.ReceiptDetailDiscountDelegate
import com.welvenex.profile.delegates.ReceiptDetailFooterDelegate
import com.welvenex.profile.delegates.ReceiptDetailFooterItem
import com.welvenex.profile.delegates.ReceiptDetailHeaderDelegate
import com.welvenex.profile.delegates.ReceiptDetailHeaderItem
import com.welvenex.profile.delegates.ReceiptDetailInformationDelegate
import com.welvenex.profile.delegates.ReceiptDetailItemDelegate
import com.welvenex.profile.delegates.ReceiptDetailPaymentDelegate
import com.welvenex.profile.delegates.ReceiptDetailTotalDelegate
import com.welvenex.profile.delegates.ReceiptDetailTotalItem
import com.welvenex.profile.delegates.ReceiptDetailVatDelegate
import com.welvenex.profile.delegates.ReceiptDetailVatItem
import com.welvenex.profile.delegates.ReceiptDetailsSubItemDelegate
import com.welvenex.profile.delegates.ReceiptDetailItem
import com.welvenex.profile.delegates.ReceiptInformationItem
import com.welvenex.profile.delegates.ReceiptPaymentItem
import com.welvenex.profile.pdf.pdfcreator.activity.PDFCreatorActivity
import com.welvenex.profile.pdf.pdfcreator.utils.PDFUtil
import com.welvenex.profile.viewmodel.ProfileViewModel
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.model.JournalType
import welvenex.core.model.ReceiptItemModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URLConnection
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

    /**
     * Request code for the create-document picker; as a private top-level constant it is visible
     * only inside this file.
     */
    private const val SAVE_FILE = 4000

/**
 * Needs profileViewModel.chosenReceipt to be set before it is shown; ReceiptsFragment sets it just
 * before navigating here.
 */
class ReceiptDetailsFragment : BaseProfileListLceFragment() {

    /**
     * Shared with the activity, so it carries the receipt chosen on the list screen.
     */
    private val profileViewModel by sharedViewModel<ProfileViewModel>()
    private val screenTracker by inject<ScreenTracker>()

    /**
     * Set by the toolbar menu just before PDF generation and read in the later success callback to
     * choose between share and save; null means neither was chosen.
     */
    private var pdfOperation: PdfOperations? = null
    private val adapter by inject<EhDelegatesAdapter>()
    /**
     * Assigned only when a receipt was chosen; the menu and populateViews are reached only through
     * that branch, so it is initialized whenever they read it.
     */
    private lateinit var receiptModel: welvenex.core.model.ReceiptModel
    /**
     * Holds the rows shown on screen, reused as PDF content so the export matches the screen;
     * while it is still null, generatePdfFile does nothing.
     */
    private var pdfContentDetailsList: List<AdapterDelegateItem>? = null
    /**
     * The generated PDF waiting to be copied; it must still be set when the picker result reaches
     * onActivityResult.
     */
    private var savedPDFFile: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a chosen receipt there is nothing to show, so the else branch pops back instead.
        if (profileViewModel.chosenReceipt != null) {
            receiptModel = profileViewModel.chosenReceipt!!
            binding.lceContent.setBackgroundResource(R.color.off_white)
            toolbar?.run {
                // bookingDate is parsed as a compact eight-digit yyyyMMdd value and shown as
                // yyyy-MM-dd; a value in any other form makes parse throw.
                title = LocalDate.parse(
                    "${receiptModel.bookingDate}",
                    DateTimeFormatter.BASIC_ISO_DATE
                ).format(DateTimeFormatter.ISO_DATE)
                this.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.off_white
                    )
                )
                inflateMenu(R.menu.menu_pdf_options)
                // Each item only records the operation and starts generation; the operation takes
                // effect later, when the PDF success callback reads pdfOperation.
                setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.share_pdf_file) {
                        this@ReceiptDetailsFragment.pdfOperation = PdfOperations.SHARE
                        generatePdfFile()
                    }
                    if (item.itemId == R.id.save_pdf_file) {
                        this@ReceiptDetailsFragment.pdfOperation = PdfOperations.SAVE
                        generatePdfFile()
                    }
                    false
                }
            }
            // Delegates are registered before populateViews sets any items, so every row type can
            // be bound on the first layout.
            adapter.addDelegates(
                ReceiptDetailHeaderDelegate(),
                ReceiptDetailDateDelegate(),
                ReceiptDetailFooterDelegate(),
                ReceiptDetailItemDelegate(),
                ReceiptDetailVatDelegate(),
                ReceiptDetailTotalDelegate(),
                ReceiptDetailsSubItemDelegate(),
                ReceiptDetailPaymentDelegate(),
                ReceiptDetailDiscountDelegate(),
                ReceiptDetailInformationDelegate()
            )

            // The fragment receives row actions through this callback.
            adapter.setActionCallback(this)
            // The injected adapter is cast in order to attach it; the cast throws
            // ClassCastException if the instance is not a RecyclerView adapter.
            binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            populateViews(receiptModel)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    /**
     * Builds the rows in a fixed order: header block, date block, line items, other journal
     * entries, discounts, optional information, total with payments, VAT lines and footer,
     * separated by spacers and dividers. Each journal item lands in exactly one section, because
     * the catch-all filter excludes every type that has its own section.
     */
    private fun populateViews(receipt: welvenex.core.model.ReceiptModel) {
        val receiptItemsList: MutableList<AdapterDelegateItem> =
            mutableListOf()

        receiptItemsList.add(
            SpaceItem(
                "small", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )
        receiptItemsList.add(ReceiptDetailHeaderItem(receipt))
        receiptItemsList.add(
            DividerItem(
                ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.greybackground
                )
            )
        )
        receiptItemsList.add(
            SpaceItem(
                "small", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )
        // Same yyyyMMdd to yyyy-MM-dd conversion as the toolbar title.
        val receiptDateString = LocalDate.parse(
            "${receiptModel.bookingDate}",
            DateTimeFormatter.BASIC_ISO_DATE
        ).format(DateTimeFormatter.ISO_DATE)
        // Both arguments receive the same text: the title resource with the ISO date substituted.
        receiptItemsList.add(
            ReceiptDetailDateItem(
                getString(R.string.receipt_details_date_title).format(receiptDateString),
                getString(R.string.receipt_details_date_title).format(receiptDateString)
            )
        )

        receiptItemsList.add(
            SpaceItem(
                "small", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        receiptItemsList.add(
            DividerItem(
                ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.greybackground
                )
            )
        )

        // Article-like entries keep their journal order, and the branch below picks the row style
        // for each one.
        receipt.journalItems.filter {
            it.journalTypeEnum in listOf(
                JournalType.ARTICLE,
                JournalType.RECIPE,
                JournalType.SUB_RECIPE,
                JournalType.SUB_SUB_RECIPE
            )
        }.forEach {
            // ARTICLE and SUB_RECIPE rows show quantity and prices; RECIPE and SUB_SUB_RECIPE rows
            // show only their description.
            val receiptItem = if (it.journalTypeEnum == JournalType.ARTICLE ||
                it.journalTypeEnum == JournalType.SUB_RECIPE
            ) {
                it.asNormalArticle(receipt.currencyCode)
            } else
                it.asSubItem()
            receiptItemsList.add(receiptItem)
        }
        // Catch-all for any other journal type, shown as a description-only row; the exclusion
        // list names every type that has its own section, so no entry is shown twice.
        receiptItemsList.addAll(receipt.journalItems
            .filter {
                it.journalTypeEnum !in listOf(
                    JournalType.DISCOUNT, JournalType.ARTICLE,
                    JournalType.RECIPE, JournalType.SUB_RECIPE,
                    JournalType.SUB_SUB_RECIPE, JournalType.PAYMENT, JournalType.VAT, JournalType.INFORMATION
                )
            }
            .map { it.asItemWithDescription() })
        // Discounts come after all item rows, each with only its amount column filled.
        receiptItemsList.addAll(receipt.journalItems
            .filter {
                it.journalTypeEnum == JournalType.DISCOUNT
            }
            .map { it.asDiscountItem(receipt.currencyCode, receipt) })

        receiptItemsList.add(
            SpaceItem(
                "medium", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        // Information rows and their trailing spacer are added only when the receipt has at least
        // one INFORMATION entry, so an empty section leaves no extra gap.
        val informationList =
            receipt.journalItems.filter { it.journalTypeEnum == JournalType.INFORMATION }
                .map { it.asInformation() }
        if (informationList.isNotEmpty()) {
            receiptItemsList.addAll(informationList)

            receiptItemsList.add(
                SpaceItem(
                    "medium", ContextCompat.getColor(
                        binding.recyclerView.context,
                        R.color.off_white
                    )
                )
            )
        }



        receiptItemsList.add(
            DividerItem(
                ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.greybackground
                )
            )
        )

        receiptItemsList.add(
            SpaceItem(
                "medium", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        // receipt.total is formatted with true as the third argument, unlike the false used for
        // every row amount.
        receiptItemsList.add(
            ReceiptDetailTotalItem(
                HelperFunctions.formatCurrency(
                    receipt.total, receipt.currencyCode, true
                )
            )
        )

        // Payments directly follow the total.
        receiptItemsList.addAll(receipt.journalItems
            .filter {
                it.journalTypeEnum == JournalType.PAYMENT
            }
            .map { it.asPaymentItem(receipt.currencyCode) })

        receiptItemsList.add(
            SpaceItem(
                "medium", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        // Each VAT row gets receipt.total so it can derive its net and gross columns; see
        // asVatItem.
        receiptItemsList.addAll(receipt.journalItems
            .filter { it.journalTypeEnum == JournalType.VAT }
            .map { it.asVatItem(receipt.currencyCode, receipt.total) })

        receiptItemsList.add(
            SpaceItem(
                "medium", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        receiptItemsList.add(
            ReceiptDetailFooterItem(receipt)
        )

        receiptItemsList.add(
            SpaceItem(
                "large", ContextCompat.getColor(
                    binding.recyclerView.context,
                    R.color.off_white
                )
            )
        )

        // Stored before being shown, so a later PDF export uses exactly these rows.
        pdfContentDetailsList = receiptItemsList
        adapter.setItems(receiptItemsList)
    }

    /**
     * Quantity is shown as an Int with the lowercased unit appended, while the line total
     * multiplies the unit amount by the full quantity. Example: amount 2.5, quantity 3.0 and unit
     * "PCS" give "3pcs", a unit price of 2.5 and a line total of 7.5, both formatted.
     */
    private fun ReceiptItemModel.asNormalArticle(currencyCode: String): ReceiptDetailItem {
        return ReceiptDetailItem(
            description,
            "${quantity.toInt()}${this.unit.lowercase(Locale.getDefault())}",
            HelperFunctions.formatCurrencyForReceipt(amount, currencyCode, false),
            HelperFunctions.formatCurrencyForReceipt(
                amount * quantity,
                currencyCode, false
            )
        )
    }

    private fun ReceiptItemModel.asInformation(): ReceiptInformationItem {
        return ReceiptInformationItem(
            description
        )
    }

    /**
     * Only the last column is filled, so the row reads as a description followed by the discount
     * amount; quantity and unit price stay null.
     */
    private fun ReceiptItemModel.asDiscountItem(
        currencyCode: String,
        receiptModel: welvenex.core.model.ReceiptModel
    ): ReceiptDetailItem {
        return ReceiptDetailItem(
            description,
            null,
            null,
            HelperFunctions.formatCurrencyForReceipt(amount, currencyCode, false)
        )
    }

    /**
     * Pairs the entry's description with its formatted amount.
     */
    private fun ReceiptItemModel.asPaymentItem(currencyCode: String): ReceiptPaymentItem {
        return ReceiptPaymentItem(
            description,
            HelperFunctions.formatCurrencyForReceipt(amount, currencyCode, false)
        )
    }

    private fun ReceiptItemModel.asItemWithDescription(): ReceiptDetailItem {
        return ReceiptDetailItem(description)
    }

    private fun ReceiptItemModel.asSubItem(): ReceiptDetailItem {
        return ReceiptDetailItem(
            description
        )
    }

    /**
     * Column two is the VAT amount, column three the total minus VAT and column four the total.
     * Example: total 110.0 and amount 10.0 give 10.0, 100.0 and 110.0. An amount of zero or below
     * gives 0.0 in columns three and four, while column two still shows the amount.
     */
    private fun ReceiptItemModel.asVatItem(
        currencyCode: String,
        total: Double
    ): ReceiptDetailVatItem {
        return ReceiptDetailVatItem(
            this.description,
            columnTwo = HelperFunctions.formatCurrencyForReceipt(
                amount, currencyCode, false
            ),
            columnThree = HelperFunctions.formatCurrencyForReceipt(
                if (amount <= 0.0) 0.0
                else total - amount,
                currencyCode,
                false
            ),
            columnFour = HelperFunctions.formatCurrencyForReceipt(
                if (amount <= 0.0) 0.0 else total,
                currencyCode,
                false
            )
        )
    }

    /**
     * Does nothing unless the host is a ProfileActivity and populateViews has stored rows. The
     * activity receives the rows and the decoded logo bitmap first, because downloadPdfFile then
     * asks that same activity to render them.
     */
    private fun generatePdfFile() {
        val activity = requireActivity()
        val receiptDateString = LocalDate.parse(
            "${receiptModel.bookingDate}",
            DateTimeFormatter.BASIC_ISO_DATE
        ).format(DateTimeFormatter.ISO_DATE)
        if (activity is ProfileActivity) {
            pdfContentDetailsList?.let {
                activity.setPdfData(
                    it,
                    BitmapFactory.decodeResource(requireActivity().resources, R.drawable.eh_logo)
                )
                downloadPdfFile(
                    receiptDateString, requireActivity()
                )
            }
        }
    }

    /**
     * Renders only when the activity is also a PDFCreatorActivity; the file name is a fixed prefix
     * followed by the ISO date. The outcome comes back through the listener, not as a return
     * value.
     */
    private fun downloadPdfFile(recipientDate: String, pdfCreatorActivity: androidx.fragment.app.FragmentActivity) {
        if (pdfCreatorActivity is PDFCreatorActivity) {
            pdfCreatorActivity.createPDF("WelveNex-${recipientDate}", object :
                PDFUtil.PDFUtilListener {
                // Dispatches on the operation recorded from the menu; a null operation is only
                // logged.
                override fun pdfGenerationSuccess(savedPDFFile: File) {
                    when (pdfOperation) {
                        PdfOperations.SHARE -> sharePdfFile(savedPDFFile)
                        PdfOperations.SAVE -> savePdfFile(savedPDFFile)
                        else -> Timber.w("No matching operation")
                    }
                }

                // A render failure only shows a toast; pdfOperation keeps its value.
                override fun pdfGenerationFailure(exception: Exception) {
                    Toast.makeText(
                        requireContext(), getString(R.string.receipt_pdf_generation_fail_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        }
    }

    /**
     * Wraps the file in a content URI whose authority is the package name plus ".provider";
     * getUriForFile throws IllegalArgumentException if the file lies outside the provider's
     * configured paths.
     */
    private fun sharePdfFile(savedPDFFile: File) {
        val share = Intent(Intent.ACTION_SEND)
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            savedPDFFile
        )
        // The MIME type is guessed from the file name's extension and is null when the extension
        // is unknown.
        share.setDataAndType(uri, URLConnection.guessContentTypeFromName(savedPDFFile.name))
        // The read grant lets the app picked in the chooser open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        startActivity(
            Intent.createChooser(share, getString(R.string.share_receipt_file_as_pdf))
        )
    }

    /**
     * Keeps the file in savedPDFFile because the copy happens later, in onActivityResult, after
     * the user picks a destination; the picker proposes the generated file's name.
     */
    private fun savePdfFile(savedPDFFile: File) {
        this.savedPDFFile = savedPDFFile
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "plain/text"
            putExtra(Intent.EXTRA_TITLE, savedPDFFile.name)
        }
        // Request code SAVE_FILE ties this picker to the check in onActivityResult.
        startActivityForResult(intent, SAVE_FILE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker normally returns no data, so nothing is copied; the copy needs the
        // destination URI and the stored file.
        if (requestCode == SAVE_FILE) {
            if (data != null && savedPDFFile != null && data.data != null)
                saveFile(data)
        }
    }

    /**
     * Streams the generated PDF into the picked document in 1024-byte chunks through a write-mode
     * file descriptor. Any exception, including a null descriptor hitting the non-null assertion,
     * ends in the same failure toast.
     */
    private fun saveFile(data: Intent) {
        try {
            val fileInputStream = FileInputStream(savedPDFFile!!)
            val descriptor =
                requireActivity().contentResolver.openFileDescriptor(data.data!!, "w")
            val fileOutputStream = FileOutputStream(descriptor!!.fileDescriptor)

            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of file; otherwise length is the count just read, and only
            // that many bytes are written.
            while (fileInputStream.read(buffer).also { length = it } != -1) {
                fileOutputStream.write(buffer, 0, length)
            }
            fileOutputStream.close()
            descriptor.close()
            fileOutputStream.close()
        } catch (exception: Exception) {
            Toast.makeText(
                requireContext(), getString(R.string.receipt_pdf_generation_fail_message),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only marks the file for deletion when the VM exits; it is not deleted here.
        savedPDFFile?.deleteOnExit()
    }
}
