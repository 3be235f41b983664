/*
 * Routes click actions from three coupon list delegates either straight to a coupon activation
 * toggle or to an info bottom sheet whose trailing lambda performs that toggle. Button clicks call
 * activateCoupon directly, while card clicks go through handleCouponCardClick, or for wallet items
 * handleVerticalCouponCardClick, which first copies the item into a CouponItem. Every path ends in
 * activateCoupon, which shows a loading view on the clicked item and asks CouponsViewModel to
 * update the coupon with the opposite of its current activation state.
 */
package com.welvenex.delegates.view

import android.content.Context
import android.view.View
import com.welvenex.delegates.R
import com.welvenex.delegates.delegates.CouponDelegate
import com.welvenex.delegates.delegates.VerticalCouponDelegate
import com.welvenex.delegates.delegates.WalletVerticalCouponDelegate
import com.welvenex.delegates.items.CouponItem
import com.welvenex.delegates.items.VerticalCouponItem
import welvenex.common.extensions.show
import welvenex.core.viewmodel.CouponsViewModel

class EhCouponsDialogHandler {
    companion object {
        /**
         * A ClickButton toggles activation at once and a ClickCard opens the info sheet first; any
         * other action kind reaches the empty else branch and is ignored.
         */
        fun handleCouponClick(context: Context, action: CouponDelegate.Action, couponsViewModel: CouponsViewModel) {
            when (action) {
                is CouponDelegate.Action.ClickButton -> {
                    action.view.let{ view ->
                        activateCoupon(
                            action.couponItem.title,
                            action.couponItem.couponKey,
                            action.couponItem.couponTypeKey,
                            action.couponItem.isActivated,
                            view,
                            couponsViewModel
                        )
                    }
                }
                is CouponDelegate.Action.ClickCard -> {
                    handleCouponCardClick(context, action.view, action.couponItem, couponsViewModel)
                }
                else -> {
                }
            }
        }

        /**
         * The lambda handed to the sheet helper keeps the clicked card's view, so if the sheet
         * runs it, the loading indicator appears on that card rather than on the sheet.
         */
        private fun handleCouponCardClick(context: Context, view: View, coupon: CouponItem, couponsViewModel: CouponsViewModel) {
            showFullScreenInfoMessagesBottomSheet(context, coupon) {
                activateCoupon(coupon.title, coupon.couponKey, coupon.couponTypeKey, coupon.isActivated, view, couponsViewModel)
            }
        }

        /**
         * The sheet helper takes a CouponItem, so the wallet item is converted for display, while
         * activation still reads title, keys and isActivated from the original VerticalCouponItem.
         */
        private fun handleVerticalCouponCardClick(context: Context, view: View, coupon: VerticalCouponItem, couponsViewModel: CouponsViewModel) {
            // Convert VerticalCouponItem to CouponItem for the bottom sheet
            val couponItem = convertVerticalCouponToCoupon(coupon)
            showFullScreenInfoMessagesBottomSheet(context, couponItem) {
                activateCoupon(coupon.title, coupon.couponKey, coupon.couponTypeKey, coupon.isActivated, view, couponsViewModel)
            }
        }

        /**
         * Copies each field under the same name, so the sheet shows the same texts, type, colour,
         * loading state and activation state as the wallet card.
         */
        private fun convertVerticalCouponToCoupon(coupon: VerticalCouponItem): CouponItem {
            return CouponItem(
                couponKey = coupon.couponKey,
                imageUrl = coupon.imageUrl,
                title = coupon.title,
                subtitle = coupon.subtitle,
                description = coupon.description,
                longDescription = coupon.longDescription,
                expiresText = coupon.expiresText,
                isAboutToExpire = coupon.isAboutToExpire,
                isActivated = coupon.isActivated,
                couponTypeKey = coupon.couponTypeKey,
                couponTypeLabel = coupon.couponTypeLabel,
                isLoading = coupon.isLoading,
                couponSortIndex = coupon.couponSortIndex,
                sortOrderPriority = coupon.sortOrderPriority,
                backgroundColor = coupon.backgroundColor,
                itemCount = coupon.itemCount
            )
        }

        /**
         * Same dispatch as handleCouponClick, but the item is passed as it is, with no conversion,
         * to handleCouponCardClick.
         */
        fun handleVerticalCouponClick(context: Context, action: VerticalCouponDelegate.Action, couponsViewModel: CouponsViewModel) {
            when (action) {
                is VerticalCouponDelegate.Action.ClickButton -> {
                    activateCoupon(
                        action.item.title,
                        action.item.couponKey,
                        action.item.couponTypeKey,
                        action.item.isActivated,
                        action.view,
                        couponsViewModel
                    )
                }
                is VerticalCouponDelegate.Action.ClickCard -> {
                    handleCouponCardClick(context, action.view, action.item, couponsViewModel)
                }
                else -> {
                }
            }
        }

        /**
         * Wallet items take the conversion path on card taps; button taps toggle activation
         * directly like the other two handlers.
         */
        fun handleWalletVerticalCouponClick(context: Context, action: WalletVerticalCouponDelegate.Action, couponsViewModel: CouponsViewModel) {
            when (action) {
                is WalletVerticalCouponDelegate.Action.ClickButton -> {
                    action.view.let{ view ->
                        activateCoupon(
                            action.couponItem.title,
                            action.couponItem.couponKey,
                            action.couponItem.couponTypeKey,
                            action.couponItem.isActivated,
                            view,
                            couponsViewModel
                        )
                    }
                }
                is WalletVerticalCouponDelegate.Action.ClickCard -> {
                    handleVerticalCouponCardClick(context, action.view, action.couponItem, couponsViewModel)
                }
                else -> {
                }
            }
        }

        /**
         * The loading view is shown before the request, and the view passed in must contain
         * R.id.loadingHolder. The last argument is the inverse of isActivated: a coupon with
         * isActivated = false is sent true and an active one is sent false, so one button toggles
         * both ways.
         */
        private fun activateCoupon(title: String?, couponKey: String, couponTypeKey: String, isActivated: Boolean, view: View, couponsViewModel: CouponsViewModel) {
            view.findViewById<View>(R.id.loadingHolder).show()
            couponsViewModel.updateCoupon(title, couponKey, couponTypeKey, "Start", !isActivated)
        }
    }
}
