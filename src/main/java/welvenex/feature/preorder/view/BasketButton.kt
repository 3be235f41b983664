/*
 * A basket button view that inflates its layout into itself and switches between go-to-basket,
 * upsell and pay layouts. Clicks and enabled state go to the inner layoutHolder, so callers can
 * treat the whole view as one button. Each layout method shows or hides the amount, title and
 * price, re-anchors the title through a ConstraintSet, and then sets the title text. The price and
 * the loading spinner share one slot, and the loader methods swap between them.
 */
package welvenex.feature.preorder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.welvenex.common.util.HelperFunctions

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.extensions.withConstraints
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R

import kotterknife.bindView

class BasketButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * These views are bound lazily, so they resolve only after the inflate in init has added the
     * layout.
     */
    val layoutHolder: ConstraintLayout by bindView(R.id.layoutHolder)
    private val amount: TextView by bindView(R.id.amount)
    private val title: TextView by bindView(R.id.title)
    private val price: TextView by bindView(R.id.price)
    private val loader: ProgressBar by bindView(R.id.btn_loading_spinner)

    init {
        inflate(context, R.layout.view_basket_button, this)
    }

    /**
     * The listener goes to layoutHolder only. The outer RelativeLayout gets no listener of its
     * own.
     */
    override fun setOnClickListener(litener: OnClickListener?) {
        layoutHolder.setOnClickListener(litener)
    }

    override fun setEnabled(enabled: Boolean) {
        layoutHolder.isEnabled = enabled
    }

    override fun isEnabled() = layoutHolder.isEnabled

    /**
     * A count of zero or less hides the whole view, although the amount and price are still
     * written.
     */
    fun showBtnState(btnState: PreOrderViewModel.BasketButtonState) {
        amount.text = btnState.count.toString()
        price.text = btnState.totalPrice
        if (btnState.count > 0) show() else hide()
    }

    /**
     * Centres the title on centerGuideline with bias 0.5. hideLoader also makes the price visible.
     */
    fun showGoToBasketLayout(isLoading: Boolean) {
        if (isLoading) showLoader() else hideLoader()
        amount.show()
        title.show()
        layoutHolder.withConstraints {
            connect(R.id.title, ConstraintSet.START, R.id.centerGuideline, ConstraintSet.START, 0)
            connect(R.id.title, ConstraintSet.END, R.id.centerGuideline, ConstraintSet.END, 0)
            setHorizontalBias(R.id.title, 0.5f)
        }
        title.text = context.getString(R.string.order_status_view_order_information)
    }

    /**
     * A null total shows as 0.0 and a null currency falls back to SEK. The loader state is left
     * unchanged.
     */
    fun showUpsellLayout(totalPrice: Double?, currencyCode: String?) {
        amount.hide()
        price.show()
        title.show()
        layoutHolder.withConstraints {
            connect(R.id.title, ConstraintSet.START, R.id.parent, ConstraintSet.START, 0)
            connect(R.id.title, ConstraintSet.END, R.id.parent, ConstraintSet.END, 0)
            setHorizontalBias(R.id.title, 0.5f)
        }
        price.text = HelperFunctions.formatCurrency(
            totalPrice ?: 0.0,
            currencyCode ?: "SEK"
        )
        title.text = context.getString(R.string.checkout_view_pay_and_finalise_order)
    }

    /**
     * Anchors the title from the parent's start to the price's start, and bias 0 left-aligns it in
     * front of the price.
     */
    fun showPayLayout(isLoading: Boolean) {
        if (isLoading) showLoader() else hideLoader()
        amount.hide()
        title.show()
        layoutHolder.withConstraints {
            connect(R.id.title, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(R.id.title, ConstraintSet.END, R.id.price, ConstraintSet.START, 0)
            setHorizontalBias(R.id.title, 0.0f)
        }
        title.text = context.getString(R.string.checkout_view_pay_and_finalise_order)
    }

    /**
     * Hides the price while the spinner shows, so the two never appear together.
     */
    fun showLoader() {
        price.hide()
        loader.show()
    }

    fun hideLoader() {
        price.show()
        loader.hide()
    }

    /**
     * Writes visibility only when it differs, to avoid a needless update.
     */
    fun show() {
        if (visibility != VISIBLE) visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
