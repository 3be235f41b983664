/*
 * Shows a bottom sheet of product categories for the user to pick from. The caller builds it
 * through newInstance with the category names and the current selection, which travel in the
 * fragment arguments, and registers a Callback with setOnCompletedCallback. Once the view exists,
 * the names become adapter items shown in a RecyclerView, and row clicks return through onAction.
 * A pick dismisses the sheet and then reports the chosen name. A missing or empty list closes the
 * sheet at once.
 */
package welvenex.feature.preorder.menu

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.items.SpaceItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ViewProductCategoriesListBinding
import welvenex.feature.preorder.delegates.ProductCategorySelectionDelegate
import welvenex.feature.preorder.delegates.ProductCategorySelectionItem
import org.koin.android.ext.android.inject

internal class SubMenuProductCategoryDrawerSheetDialog : BottomSheetDialogFragment(),
  AdapterDelegateAction.Callback {

  private val screenTracker: ScreenTracker by inject()
  private val adapter: EhDelegatesAdapter by inject()

  /**
   * Kept only in memory, not in the arguments, so a recreated instance has no callback until
   * setOnCompletedCallback runs again; until then a click only dismisses.
   */
  private var completedCallback: Callback? = null

  /**
   * Returns this so the call can be chained after newInstance.
   */
  internal fun setOnCompletedCallback(completedCallback: Callback?): SubMenuProductCategoryDrawerSheetDialog {
    this.completedCallback = completedCallback
    return this
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style has to be set here, before the dialog is created, for the theme to take effect.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
  }

  interface Callback {
    fun onClick(selectedCategoryName: String)
  }

  companion object {
    const val TAG = "SubMenuProductCategoryDrawerSheetDialog"

    private const val KEY_PRODUCT_CATEGORIES = "key_product_categories"
    private const val KEY_SELECTED_PRODUCT_CATEGORY = "key_selected_product_category"

    @JvmStatic
    internal fun newInstance(
      tags: ArrayList<String>,
      selectedCategoryName: String
    ): SubMenuProductCategoryDrawerSheetDialog {
      val args = Bundle()

      // The list is stored as Serializable and read back with the same key, then cast, in
      // onViewCreated.
      args.putSerializable(KEY_PRODUCT_CATEGORIES, tags)
      args.putString(KEY_SELECTED_PRODUCT_CATEGORY, selectedCategoryName)

      val fragment = SubMenuProductCategoryDrawerSheetDialog()
      fragment.arguments = args
      return fragment
    }
  }

  private var _binding: ViewProductCategoriesListBinding? = null
  /**
   * Valid only from onCreateView onward; reading it before the view is inflated throws.
   */
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = ViewProductCategoriesListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to the sheet is tracked again.
    screenTracker.trackScreen(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The delegate and the action callback are set before the adapter is attached and filled, so
    // rows can render and clicks reach onAction.
    adapter.addDelegates(ProductCategorySelectionDelegate())
    adapter.setActionCallback(this)
    binding.rvProductCategory.adapter = adapter as RecyclerView.Adapter<*>
    val productCategoryList =
      arguments?.getSerializable(KEY_PRODUCT_CATEGORIES) as ArrayList<String>?
    val selectedCategoryName = arguments?.getString(KEY_SELECTED_PRODUCT_CATEGORY).orEmpty()
    // A null or empty list dismisses the sheet, and no items are set.
    if (productCategoryList.isNullOrEmpty()) {
      dismiss()
    } else {
      populateViews(productCategoryList, selectedCategoryName)
    }
    // Expands the sheet fully when it is shown, so the whole list is visible without dragging.
    dialog?.setOnShowListener { dialog ->
      val bottomSheetDialog = dialog as BottomSheetDialog
      val bottomSheet =
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
      val behavior = BottomSheetBehavior.from((bottomSheet)!!)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  private fun populateViews(
    productCategoryList: ArrayList<String>,
    selectedCategoryName: String
  ) {
    // The order is one leading entry titled with title_start, then one entry per category in the
    // given order, then a trailing white space item. For example, ["A","B"] gives four items. The
    // leading entry gets a fixed second argument instead of selectedCategoryName.
    val items = mutableListOf<AdapterDelegateItem>()
    items.add(ProductCategorySelectionItem(getString(R.string.title_start), "NA"))
    productCategoryList.forEach { productCategoryName ->
      items.add(
        ProductCategorySelectionItem(
          productCategoryName,
          selectedCategoryName
        )
      )
    }
    items.add(SpaceItem("small", ContextCompat.getColor(requireContext(), R.color.white)))
    adapter.setItems(items)
  }

  /**
   * Only clicks on a category row are handled; every other action is ignored.
   */
  override fun onAction(action: AdapterDelegateAction) {
    when (action) {
      is ProductCategorySelectionDelegate.Action.ClickAction -> {
        handleProductCategorySelectionClick(action.item)
      }
      else -> {
        // Unsupported action
      }
    }
  }

  private fun handleProductCategorySelectionClick(item: ProductCategorySelectionItem) {
    // The sheet is dismissed before the callback fires. For the leading entry, the name reported
    // is the title_start text.
    dismiss()
    completedCallback?.onClick(item.productCategoryName)
  }
}
