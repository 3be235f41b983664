/*
 * Renders a PreOrderState as text in four TextViews inflated from a debug layout. showState writes
 * the shop id as a string, the shop and menu resources through lceString, and the order as
 * pretty-printed JSON from the shared Gson instance.
 */
package welvenex.feature.preorder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import welvenex.core.livedata.LceResource
import welvenex.feature.preorder.R
import welvenex.feature.preorder.domain.PreOrderState
import kotterknife.bindView

class PreOrderStateDebugView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val shopIdValue: TextView by bindView(R.id.shop_id_value)
  private val shopValue: TextView by bindView(R.id.shop_value)
  private val menuValue: TextView by bindView(R.id.menu_value)
  private val orderValue: TextView by bindView(R.id.order_value)

  init {
    inflate(context, R.layout.debug_state_view, this)
  }

  private val gson = Gson().newBuilder().setPrettyPrinting().create()

  fun showState(state: PreOrderState) {
    shopIdValue.text = state.shopId.toString()
    shopValue.text = state.shop.lceString()
    menuValue.text = state.menu.lceString()
    orderValue.text = gson.toJson(state.order)
  }

  /**
   * Loading and error states become fixed prefixed text, while content is passed through fn; the
   * default fn keeps characters 0 through 10 of toString, eleven in all, since the range is
   * inclusive.
   */
  private fun <T> LceResource<out T>.lceString(fn: (T) -> String = { it.toString().substring(0..10) }): String {
    return when (this) {
      is LceResource.Loading -> "Loading..."
      is LceResource.Error -> "E: $error"
      is LceResource.Content -> "C: ${fn(data)}"
    }
  }
}
