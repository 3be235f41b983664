/*
 * Gives typed access to the views of the fragment_preorder_submenu_lce layout: a ViewPager2,
 * product and basket buttons, their bottom container, and two sub-layouts held as bindings.
 * inflate builds the tree and then calls bind, and bind also accepts a root inflated elsewhere.
 * bind looks up each required id under the root in turn, wraps the loading and toolbar views with
 * their binding classes, and throws NullPointerException naming the first id that is missing.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvenex.common.databinding.LayoutEhSubmenuToolbarBinding;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.product.ProductButton;
import welvenex.feature.preorder.view.BasketButton;

public final class FragmentPreorderSubmenuLceBinding implements ViewBinding {
  /**
   * No public field refers to the root, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductButton addProductButton;

  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final ConstraintLayout bottomButtonBox;

  @NonNull
  public final ConstraintLayout lceContent;

  /**
   * Holds the binding made from the loadingHolder view rather than the view itself.
   */
  @NonNull
  public final PreorderLoadingViewBinding loadingHolder;

  /**
   * Holds the binding made from the toolbarHolder view, so the toolbar's inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutEhSubmenuToolbarBinding toolbarHolder;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPreorderSubmenuLceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductButton addProductButton, @NonNull BasketButton basketButton,
      @NonNull ConstraintLayout bottomButtonBox, @NonNull ConstraintLayout lceContent,
      @NonNull PreorderLoadingViewBinding loadingHolder,
      @NonNull LayoutEhSubmenuToolbarBinding toolbarHolder, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
    this.basketButton = basketButton;
    this.bottomButtonBox = bottomButtonBox;
    this.lceContent = lceContent;
    this.loadingHolder = loadingHolder;
    this.toolbarHolder = toolbarHolder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderSubmenuLceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreorderSubmenuLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root is returned and bound. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_preorder_submenu_lce, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderSubmenuLceBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so after a break this variable names the missing
    // view. For example, an absent viewPager leaves R.id.viewPager here.
    int id;
    missingId: {
      id = R.id.add_product_button;
      ProductButton addProductButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductButton == null) {
        break missingId;
      }

      id = R.id.basketButton;
      BasketButton basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_box;
      ConstraintLayout bottomButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonBox == null) {
        break missingId;
      }

      id = R.id.lce_content;
      ConstraintLayout lceContent = ViewBindings.findChildViewById(rootView, id);
      if (lceContent == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      View loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }
      // Wrapped right after its null check. This runs before toolbarHolder and viewPager are
      // looked up.
      PreorderLoadingViewBinding binding_loadingHolder = PreorderLoadingViewBinding.bind(loadingHolder);

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      LayoutEhSubmenuToolbarBinding binding_toolbarHolder = LayoutEhSubmenuToolbarBinding.bind(toolbarHolder);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to ConstraintLayout, and any
      // other root type throws ClassCastException.
      return new FragmentPreorderSubmenuLceBinding((ConstraintLayout) rootView, addProductButton,
          basketButton, bottomButtonBox, lceContent, binding_loadingHolder, binding_toolbarHolder,
          viewPager);
    }
    // Reached only through a break. The id is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
