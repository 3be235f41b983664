/*
 * Renders FikaCouponItem entries in a delegate-based list adapter. isForViewType claims every
 * FikaCouponItem, onCreateViewHolder inflates the horizontal coupon layout, and onBindViewHolder
 * runs the base bind before ViewHolder.bind. ViewHolder.bind fills the title, price and image and
 * sizes the card from the item. Card taps are reported through actionCallback as ClickAction with
 * the bound item, and a listener is attached only if the callback is set at bind time.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R

class FikaCouponItemDelegate :
  AbsAdapterItemDelegate<FikaCouponItem, FikaCouponItemDelegate.ViewHolder>(),
  HasActionCallback {
  /**
   * Read at bind time and again on each click through a safe call, so clearing it later turns taps
   * into no-ops.
   */
  override var actionCallback: AdapterDelegateAction.Callback? = null

  override fun isForViewType(
    item: AdapterDelegateItem,
    items: List<AdapterDelegateItem>,
    position: Int,
  ): Boolean {
    return item is FikaCouponItem
  }

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val view =
      LayoutInflater.from(parent.context)
        .inflate(
          R.layout.item_horizontal_fika_coupon_item_delegate,
          parent,
          false,
        )
    return ViewHolder(view)
  }

  override fun onBindViewHolder(
    item: FikaCouponItem,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>,
  ) {
    super.onBindViewHolder(item, viewHolder, payloads)
    viewHolder.bind(item)
  }

  /**
   * Inner, so bind and the click listener can reach the enclosing delegate's actionCallback.
   */
  inner class ViewHolder(
    val rootView: View,
  ) : RecyclerView.ViewHolder(rootView) {
    private val layoutHolder =
      rootView.findViewById<ConstraintLayout>(
        R.id.layoutHolder,
      )
    private val title = rootView.findViewById<AppCompatTextView>(R.id.title)
    private val price = rootView.findViewById<AppCompatTextView>(R.id.price)
    private val productImage = rootView.findViewById<ImageView>(R.id.imageView)
    private val outOfStock = rootView.findViewById<AppCompatTextView>(R.id.outOfStock)

    fun bind(item: FikaCouponItem) {
      title.text = item.title
      // priceFormatted is an Int passed as the format argument to the string resource.
      price.text =
        rootView.context.getString(R.string.couponshop_card_wallet_title, item.priceFormatted)

      // Shows the small placeholder until Glide finishes loading imageUrl into the image view.
      Glide.with(rootView.context)
        .load(item.imageUrl)
        .placeholder(R.drawable.eh_placeholder_small)
        .into(productImage)

      if (actionCallback != null) {
        layoutHolder.setOnClickListener {
          actionCallback?.onAction(Action.ClickAction(item))
        }
      }
      // Looked up on every bind rather than held in a field like the other views.
      val bottomContainer = rootView.findViewById<ConstraintLayout>(R.id.bottomContainer)
      bottomContainer.layoutParams.height = item.maxNameTextHeight

      // Sets the card's width from the item, which lets every card in the row share one width.
      rootView.layoutParams.width = item.maxContainerWidth
    }
  }

  /**
   * ClickAction is the only action defined, carrying the whole item back to the callback.
   */
  sealed class Action : AdapterDelegateAction {
    data class ClickAction(
      val item: FikaCouponItem,
    ) : Action()
  }
}
