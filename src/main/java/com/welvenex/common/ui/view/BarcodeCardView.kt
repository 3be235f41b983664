/*
 * Wraps a BarcodeView inside an inflated card layout and passes every setData argument straight
 * through to it, so all visibility, text and barcode drawing happen in BarcodeView.
 */
package com.welvenex.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvenex.common.R

class BarcodeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val barcodeView: BarcodeView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_barcode_cardview, this, true)
        barcodeView = findViewById(R.id.barcodeView)
    }

    /**
     * Unlike BarcodeView.setData, number is required here and isFikaShopEnabled has no default, so
     * callers must always supply both.
     */
    fun setData(
        number: String,
        pinCode: String?,
        showExtraInfo: Boolean = false,
        showDescriptionInfo: Boolean = false,
        title: Int? = null,
        onInfoClick: (() -> Unit)? = null,
        isFikaShopEnabled: Boolean
    ) =
        barcodeView.setData(
            number,
            pinCode,
            showExtraInfo,
            showDescriptionInfo,
            title,
            onInfoClick,
            isFikaShopEnabled
        )
}
