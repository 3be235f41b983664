/*
 * Compound button view that inflates view_product_button into itself during construction.
 * Afterwards, each call reads or writes the label, price or holder child by looking it up by id.
 */
package welvenex.feature.preorder.product

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import welvenex.feature.preorder.R

class ProductButton : FrameLayout {
  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    inflate(context, R.layout.view_product_button, this)
  }

  fun isPriceVisible() = findViewById<View>(R.id.add_product_price).visibility == View.VISIBLE

  fun setPriceVisible(value: Boolean) {
    // GONE is used rather than INVISIBLE, so a hidden price takes up no room in the layout.
    findViewById<View>(R.id.add_product_price).visibility = if (value) View.VISIBLE else View.GONE
  }

  fun setText(@StringRes stringResource: Int) {
    findViewById<TextView>(R.id.add_product_label).setText(stringResource)
  }

  fun setText(string: String) {
    findViewById<TextView>(R.id.add_product_label).text = string
  }

  fun setPriceText(priceText: String) {
    findViewById<TextView>(R.id.add_product_price).text = priceText
  }

  /**
   * The enabled state lives on the inner holder, not on this FrameLayout. isEnabled therefore
   * reports the holder's flag, and setEnabled never changes the frame's own flag.
   */
  override fun isEnabled(): Boolean = findViewById<ConstraintLayout>(R.id.holder).isEnabled

  override fun setEnabled(enabled: Boolean) {
    findViewById<ConstraintLayout>(R.id.holder).isEnabled = enabled
  }
}
