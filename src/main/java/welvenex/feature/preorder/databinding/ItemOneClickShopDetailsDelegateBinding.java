/*
 * Binds an icon view, three text views and the root ConstraintLayout of one inflated layout to
 * public final fields; the root is exposed both through getRoot and through the public field root.
 * Instances come only from bind, reached directly or through either inflate overload. bind looks
 * up the children in a fixed order and throws as soon as one is missing.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ItemOneClickShopDetailsDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView IVLocationIcon;

  /**
   * Holds the same object as rootView; bind fills it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvChangeShopHint;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopOpenTime;

  private ItemOneClickShopDetailsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView IVLocationIcon, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvChangeShopHint, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvShopOpenTime) {
    this.rootView = rootView;
    this.IVLocationIcon = IVLocationIcon;
    this.root = root;
    this.tvChangeShopHint = tvChangeShopHint;
    this.tvShopName = tvShopName;
    this.tvShopOpenTime = tvShopOpenTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneClickShopDetailsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneClickShopDetailsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_click_shop_details_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneClickShopDetailsDelegateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the missing view. For example, with
    // tvShopName absent, id ends as R.id.tvShopName and the message shows that resource's full
    // name.
    int id;
    missingId: {
      id = R.id.IVLocationIcon;
      AppCompatImageView IVLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (IVLocationIcon == null) {
        break missingId;
      }

      // The root is taken from rootView itself rather than from findChildViewById, which searches
      // only among the root's children. This cast runs before the last three lookups, so a root of
      // another type throws ClassCastException even if a later child is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvChangeShopHint;
      AppCompatTextView tvChangeShopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeShopHint == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopOpenTime;
      AppCompatTextView tvShopOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShopOpenTime == null) {
        break missingId;
      }

      return new ItemOneClickShopDetailsDelegateBinding((ConstraintLayout) rootView, IVLocationIcon,
          root, tvChangeShopHint, tvShopName, tvShopOpenTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
