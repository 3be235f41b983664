/*
 * A quantity stepper beside an add button, with a second select button that can take the place of
 * the normal button layout. The init block reads the starting count from the inflated quantity
 * text and keeps it in a local that the plus and minus listeners capture. Those listeners keep the
 * count within 1 to 4, rewrite the text, then call the plus or minus callbacks. Each text change
 * then reaches the watcher added by setOnTextChangedListener, which dims the buttons at the limits
 * and reports the parsed quantity.
 */
package welvenex.feature.preorder.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.feature.preorder.R
import welvenex.feature.preorder.product.ProductButton
import kotterknife.bindView

class QuantityPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

  private val quantityText: TextView by bindView(R.id.product_quantity)
  private val quantityPlus: ImageView by bindView(R.id.btn_quantity_plus)
  private val quantityMinus: ImageView by bindView(R.id.btn_quantity_minus)
  private val addButton: ProductButton by bindView(R.id.add_button)
  private val selectProduct: ProductButton by bindView(R.id.selectProduct)
  private val normalButton: ConstraintLayout by bindView(R.id.normalButton)

  var onPlusButtonClicked : () -> Unit = {}
  var onMinusButtonClicked : () -> Unit = {}

  init {
    inflate(context, R.layout.view_quantity_button, this)

    // The inflated text must parse as an integer, or toInt throws NumberFormatException.
    var count = quantityText.text.toString().toInt()

    // Dims only the button at a starting bound; for example, a starting text of 1 leaves plus at
    // full opacity and minus at half.
    when (count) {
      1 -> quantityMinus.alpha = 0.5f
      4 -> quantityPlus.alpha = 0.5f
    }

    quantityPlus.setOnClickListener {
      if (count < 4) {
        count++
        quantityText.text = count.toString()
        onPlusButtonClicked()
      }
    }

    quantityMinus.setOnClickListener {
      if (count != 1) {
        count--
        quantityText.text = count.toString()
        onMinusButtonClicked()
      }
    }
  }

  /**
   * Clicks go to the add button only, not to this layout itself.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    addButton.setOnClickListener(listener)
  }

  fun setPlusButtonClickCallback(onPlusButtonClickedChanged: () -> Unit) {
    onPlusButtonClicked = onPlusButtonClickedChanged
  }

  fun setMinusButtonClickCallback(onMinusButtonClickedChanged: () -> Unit) {
    onMinusButtonClicked = onMinusButtonClickedChanged
  }

  fun setOnTextChangedListener(onChanged: (Int) -> Unit) {
    quantityText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {}

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      // For example, a quantity of 2 resets both alphas to 1.0, while 4 dims plus and leaves minus
      // as it was.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val quantity = s.toString().toInt()
        when (quantity) {
          1 -> quantityMinus.alpha = 0.5f
          4 -> quantityPlus.alpha = 0.5f
          else -> {
            quantityMinus.alpha = 1.0f
            quantityPlus.alpha = 1.0f
          }
        }
        onChanged.invoke(quantity)
      }
    })
  }

  fun setText(stringResource: Int) {
    addButton.setText(stringResource)
  }

  fun setText(text: String) {
    addButton.setText(text)
  }

  fun setPriceText(priceText: String) {
    addButton.setPriceText(priceText)
  }

  /**
   * Sets both clickable and enabled so the add button ignores taps when false.
   */
  fun setButtonState(isEnabled: Boolean) {
    addButton.isClickable = isEnabled
    addButton.isEnabled = isEnabled
  }

  fun isPriceVisible(isPriceVisible: Boolean) {
    addButton.setPriceVisible(isPriceVisible)
  }

  fun show() {
    visibility = VISIBLE
  }

  fun hide() {
    visibility = GONE
  }

   /**
    * Shows the select button with the given string resource and hides the normal button layout;
    * taps on it call onClick.
    */
   fun updateViewForButtonItemSection(generalSelect: Int, onClick: () -> Unit) {
    selectProduct.setText(generalSelect)
    selectProduct.show()
    normalButton.hide()
    selectProduct.setOnClickListener {
      onClick()
    }
  }
}
