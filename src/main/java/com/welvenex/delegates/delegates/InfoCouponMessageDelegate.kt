/*
 * Renders an InfoCouponMessageItem as a RecyclerView row in an adapter-delegate list.
 * isForViewType claims items of that class, onCreateViewHolder inflates the coupon layout, and
 * onBindViewHolder calls the base bind before the holder fills the image, texts, expiry line and
 * coupon-type badge. The badge icon comes from one of three fixed CouponTypeSpec entries in the
 * companion object, picked from the coupon's flags.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemCouponMessageBinding
import com.welvenex.delegates.items.CouponItem
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class InfoCouponMessageDelegate :
  AbsAdapterItemDelegate<InfoCouponMessageItem, InfoCouponMessageDelegate.ViewHolder>(), HasActionCallback {

  override var actionCallback: AdapterDelegateAction.Callback? = null

  /**
   * Matching is by runtime type alone, so the list and the position play no part.
   */
  override fun isForViewType(
    item: AdapterDelegateItem,
    items: List<AdapterDelegateItem>,
    position: Int
  ): Boolean = item is InfoCouponMessageItem

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    // The parent is passed so layout params resolve, but attachToParent is false because
    // RecyclerView attaches the row itself.
    val binding = ItemCouponMessageBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(
    item: InfoCouponMessageItem,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>
  ) {
    super.onBindViewHolder(item, viewHolder, payloads)
    viewHolder.bind(item)
  }

  inner class ViewHolder(private val rootView: ItemCouponMessageBinding) : RecyclerView.ViewHolder(rootView.root) {

    fun bind(item: InfoCouponMessageItem) {


      // Glide cancels any earlier request on the same ImageView, so a recycled holder's old image
      // load does not finish over the new coupon.
      Glide.with(rootView.root.context)
        .load(item.couponItem.imageUrl)
        .into(rootView.ivCouponImage)
      rootView.title.text = item.couponItem.title
      rootView.subTitle.text = item.couponItem.description
      rootView.tvDescription.text = item.couponItem.longDescription

      // The expiry view is made visible only when expiresText is non-null. A null value hides the
      // view, so a recycled holder never keeps the previous coupon's expiry text.
      rootView.expires.visibility = View.GONE
      item.couponItem.expiresText?.let {
        rootView.expires.text = it
        rootView.expires.show()
      }


      // Both branches set a color so that a recycled holder never keeps the warning color from an
      // earlier coupon that was about to expire.
      if (item.couponItem.isAboutToExpire) {
        val textColor = ContextCompat.
              getColor(rootView.root.context, R.color.coupon_expires_soon)
        rootView.expires.setTextColor(textColor)
      } else {
        val textColor = ContextCompat.
              getColor(rootView.root.context, R.color.eh_black)
        rootView.expires.setTextColor(textColor)
      }

      // The label text comes straight from the coupon, while the spec picks only the icon, so text
      // and icon come from separate fields.
      setupCouponType(item.couponItem, item.couponItem.couponTypeLabel)

    }

    private fun setupCouponType(couponItem: CouponItem, couponTypeLabel: String) {
      val couponTypeSpec = couponItem.toCouponTypeSpec()

      with(rootView) {
        couponTypeText.text = couponTypeLabel
        couponTypeImage.setImageResource(couponTypeSpec.imageRes)
      }
    }

    /**
     * Order matters: a coupon with both isGift and isOffer set gets the gift spec, and one with
     * neither gets the subscription spec.
     */
    private fun CouponItem.toCouponTypeSpec() = when {
      isGift -> giftSpec
      isOffer -> offerSpec
      else -> subscriptionSpec
    }
  }

  /**
   * Groups the resource ids for one coupon type so that each type is chosen with a single lookup.
   */
  private data class CouponTypeSpec(
    @ColorRes val foregroundColorRes: Int,
    @DrawableRes val backgroundDrawableRes: Int,
    @DrawableRes val imageRes: Int
  )

  /**
   * Sealed so that a callback can match each action of this delegate exhaustively.
   */
  sealed class Action : AdapterDelegateAction {
    data class ClickAction(val item: InfoCouponMessageItem) : Action()
  }

  /**
   * The specs are built once and shared by every holder, since they hold only resource ids.
   */
  companion object {
    private val giftSpec =
      CouponTypeSpec(
        R.color.coupon_type_gift_foreground,
        R.drawable.bg_coupon_type_gift,
        R.drawable.ic_gift_coupons
      )

    private val offerSpec =
      CouponTypeSpec(
        R.color.coupon_type_offer_foreground,
        R.drawable.bg_coupon_type_offer,
        R.drawable.ic_offer_coupons
      )

    private val subscriptionSpec =
      CouponTypeSpec(
        R.color.coupon_type_subscription_foreground,
        R.drawable.bg_coupon_type_subscription,
        R.drawable.ic_subscription_coupons
      )
  }
}
