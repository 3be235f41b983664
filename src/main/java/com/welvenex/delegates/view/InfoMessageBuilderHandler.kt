/*
 * Three top-level functions each fill a list of adapter delegate items and give it to a bottom
 * sheet fragment, which is then shown on the activity's support fragment manager. Each function
 * casts the context to AppCompatActivity, so callers must pass an activity context; any other
 * context throws ClassCastException. The caller's click lambda is wrapped in the sheet's Callback
 * interface and runs only when the sheet reports back.
 */
package com.welvenex.delegates.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.welvenex.common.R
import com.welvenex.delegates.delegates.CloseButtonItem
import com.welvenex.delegates.delegates.FikaCouponItem
import com.welvenex.delegates.delegates.InfoCouponMessageItem
import com.welvenex.delegates.delegates.InfoMessagesItem
import com.welvenex.delegates.delegates.TopNotchItem
import com.welvenex.delegates.items.CouponItem
import com.welvenex.delegates.items.SpaceItem
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons

fun showInfoMessagesBottomSheet(context: Context, title: String, description: String, onClick: () -> Unit) {
    // The list is the receiver of with, so the add calls fill it in display order and the later
    // this hands that same list to the sheet.
    with(mutableListOf<AdapterDelegateItem>()) {
        add(SpaceItem(customSize = 8.getDpToPx()))
        add(
            TopNotchItem()
        )
        add(SpaceItem(customSize = 16.getDpToPx()))
        add(
            InfoMessagesItem(
                title, description
            )
        )
        add(SpaceItem(customSize = 24.getDpToPx()))
        add(
            CloseButtonItem(context.getString(R.string.general_close_text))
        )
        add(SpaceItem(customSize = 16.getDpToPx()))

        // The caller's onClick runs only when the sheet reports takeAction as true. The item
        // argument is ignored.
        EhEventMessagesDisplayBottomSheet.newInstance(false).setOnCompletedCallback(object :
            EhEventMessagesDisplayBottomSheet.Callback {
            override fun onClick(takeAction: Boolean, item: Any?) {
                if (takeAction) {
                    onClick()
                }
            }
        }).setAdapterDelegateItem(this).show(
            (context as AppCompatActivity).supportFragmentManager,
            "EhEventMessagesDisplayBottomSheet"
        )
    }
}

/**
 * The coupon is passed twice: wrapped in InfoCouponMessageItem for the list, and to
 * setOnCompletedCallback so the sheet can set its button state and hand the coupon back on
 * activation.
 */
fun showFullScreenInfoMessagesBottomSheet(context: Context, couponItem: CouponItem, onActivateClick: (CouponItem) -> Unit) {
    with(mutableListOf<AdapterDelegateItem>()) {
        add(
            InfoCouponMessageItem(couponItem)
        )
        InfoMessageFullScreenBottomSheet.newInstance()
            .setOnCompletedCallback(couponItem, object : InfoMessageFullScreenBottomSheet.Callback {
                override fun onClick(couponItem: CouponItem) {
                    onActivateClick(couponItem)
                }
            }).setAdapterDelegateItem(this).show(
            (context as AppCompatActivity).supportFragmentManager,
            "EhEventMessagesDisplayBottomSheet"
        )
    }
}

/**
 * The coupons and the point count go both into the list item and into the sheet's callback setup.
 * onActivateClick receives whatever coupons object the sheet passes to onClick.
 */
fun showFullScreenFikaCouponItemBottomSheet(context: Context, availableFikaPoints: Int, fikaHouseExchangableCoupons: FikaHouseExchangableCoupons, onActivateClick: (FikaHouseExchangableCoupons) -> Unit) {
    with(mutableListOf<AdapterDelegateItem>()) {
        add(FikaCouponItem(fikaHouseExchangableCoupons, availableFikaPoints))
        FullScreenFikaCouponBottomSheet.newInstance()
            .setOnCompletedCallback(fikaHouseExchangableCoupons, availableFikaPoints,object : FullScreenFikaCouponBottomSheet.Callback {
                override fun onClick(coupons: FikaHouseExchangableCoupons) {
                    onActivateClick(coupons)
                }
            }).setAdapterDelegateItem(this).show(
                      (context as AppCompatActivity).supportFragmentManager,
                    "FullScreenFikaCouponBottomSheet"
                )
    }
}
