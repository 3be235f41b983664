/*
 * Shows a member number as text and as a PDF417 barcode, together with an optional PIN line, a
 * title label and either a description or an info button. setData applies the text, visibility and
 * click listeners at once and keeps the number in a field. The barcode image is drawn later, in
 * onLayout, because the bitmap is sized to the view's measured width.
 */
package com.welvenex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvenex.common.R
import com.welvenex.common.util.BarcodeHelper
import com.welvenex.common.util.DigitalClock
import com.welvenex.common.util.HelperFunctions
import welvenex.common.ui.utils.dpToPx
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import org.jetbrains.anko.textColor

class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Kept so that onLayout can rebuild the barcode bitmap; while it is null, no barcode is drawn.
     */
    private var number: String? = null

    private val barcode: ImageView
    private val memberNumberTitle: TextView
    private val memberNumberValue: TextView
    private val textClock: DigitalClock
    private val pinCodeTextView: TextView
    private val myMemberIdLabel: TextView
    private val myIdMemberIdDescription: TextView

    private val infoView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_barcode, this, true)

        barcode = findViewById(R.id.barcode)
        memberNumberTitle = findViewById(R.id.txt_member_number_title)
        memberNumberValue = findViewById(R.id.txt_member_number_value)
        textClock = findViewById(R.id.txt_clock)
        pinCodeTextView = findViewById(R.id.txt_pin_code)
        myMemberIdLabel = findViewById(R.id.tvMyMemberId)
        infoView = findViewById(R.id.infoView)
        myIdMemberIdDescription = findViewById(R.id.tvBarcodeSectionDescription)
    }

    fun setData(
        number: String? = null,
        pinCode: String? = null,
        showExtraInfo: Boolean = false,
        showDescription: Boolean = false,
        title: Int?,
        onInfoClick: (() -> Unit)? = null,
        isFikaShopEnabled: Boolean
    ) {

        // A null title leaves the label's existing text untouched.
        title?.let { myMemberIdLabel.text = context.getString(it) }

        this.number = number
        // Everything from ":member" onward is dropped for display, so "12345:member" shows as
        // "12345". A number without that marker is shown whole.
        val memberNumber = number?.substringBefore(":member")

        memberNumberTitle.visibility = if (number != null) View.VISIBLE else View.GONE

        memberNumberValue.visibility = if (number != null) View.VISIBLE else View.GONE
        memberNumberValue.text = memberNumber
        // The long-press copy listener is attached only when there is a number, and it copies the
        // shortened form without the suffix.
        memberNumber?.let {
            memberNumberValue.onLongClick {
                HelperFunctions.copyTextToClipBoard(rootView.context, memberNumber)
                HelperFunctions.showToastWithBlackBackground(
                    rootView.context, R.layout.toast_message,
                    rootView.context.getString(R.string.toast_message_membership_copied)
                )
            }
        }

        // Both null and whitespace-only PINs hide this line.
        pinCodeTextView.visibility = if (!pinCode.isNullOrBlank()) View.VISIBLE else View.GONE
        pinCodeTextView.text = context.getString(R.string.scan_pin_title) + " " + pinCode

        myMemberIdLabel.visibility = if (showExtraInfo) View.VISIBLE else View.GONE

        myIdMemberIdDescription.visibility = if (showDescription) View.VISIBLE else View.GONE
        // The description and the info button are mutually exclusive: exactly one of them is
        // visible.
        infoView.visibility = if (showDescription) View.GONE else View.VISIBLE

        infoView.setOnClickListener { onInfoClick?.invoke() }

        // The black text colour is applied only in this branch and is never reset, so a later call
        // with showExtraInfo false keeps the colour from an earlier call.
        if (showExtraInfo) {
            memberNumberValue.textColor = ContextCompat.getColor(context, R.color.eh_black)
            pinCodeTextView.textColor = ContextCompat.getColor(context, R.color.eh_black)
        }

        if(isFikaShopEnabled)
            myIdMemberIdDescription.text = context.getString(R.string.info_member_id_details_with_fika_points)
        else
            myIdMemberIdDescription.text = context.getString(R.string.info_member_id_details)

    }

    /**
     * The bitmap is regenerated on every layout pass from the full stored number, including any
     * ":member" suffix. It uses the current view width and a fixed 62dp height, so the barcode
     * always matches the laid-out size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        number?.let { number ->
            barcode.setImageBitmap(
                BarcodeHelper.createPDF417BarcodeBitmap(
                    number, width, 62.dpToPx, 0
                )
            )
        }
    }
}
