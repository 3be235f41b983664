/*
 * Binds R.layout.debug_state_view by inflating it straight into a caller-supplied container, then
 * binds that container as the root. The container is kept as a plain View and returned by getRoot.
 * Bind finds a ConstraintLayout, four Barriers and eight TextViews under it in a fixed order. It
 * either builds a fully populated instance or throws NullPointerException naming the first id not
 * found.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.debug_state_view
 */
public final class DebugStateViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because the bound root is the caller's container, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout debugContent;

  /**
   * Barriers are ConstraintLayout helper views, but bind looks them up by id just like the other
   * children.
   */
  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final Barrier menuBarrier;

  @NonNull
  public final TextView menuLabel;

  @NonNull
  public final TextView menuValue;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final Barrier shopBarrier;

  @NonNull
  public final Barrier shopIdBarrier;

  @NonNull
  public final TextView shopIdLabel;

  @NonNull
  public final TextView shopIdValue;

  @NonNull
  public final TextView shopLabel;

  @NonNull
  public final TextView shopValue;

  private DebugStateViewBinding(@NonNull View rootView, @NonNull ConstraintLayout debugContent,
      @NonNull Barrier labelBarrier, @NonNull Barrier menuBarrier, @NonNull TextView menuLabel,
      @NonNull TextView menuValue, @NonNull TextView orderLabel, @NonNull TextView orderValue,
      @NonNull Barrier shopBarrier, @NonNull Barrier shopIdBarrier, @NonNull TextView shopIdLabel,
      @NonNull TextView shopIdValue, @NonNull TextView shopLabel, @NonNull TextView shopValue) {
    this.rootView = rootView;
    this.debugContent = debugContent;
    this.labelBarrier = labelBarrier;
    this.menuBarrier = menuBarrier;
    this.menuLabel = menuLabel;
    this.menuValue = menuValue;
    this.orderLabel = orderLabel;
    this.orderValue = orderValue;
    this.shopBarrier = shopBarrier;
    this.shopIdBarrier = shopIdBarrier;
    this.shopIdLabel = shopIdLabel;
    this.shopIdValue = shopIdValue;
    this.shopLabel = shopLabel;
    this.shopValue = shopValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: the layout is always inflated into a container.
   */
  @NonNull
  public static DebugStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // return value, is passed to bind next.
    inflater.inflate(R.layout.debug_state_view, parent);
    // Lookups search everything under parent, so the parent's existing children can also match
    // these ids.
    return bind(parent);
  }

  @NonNull
  public static DebugStateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search stops at the first null, and the error reports only that id.
    missingId: {
      id = R.id.debug_content;
      // A root that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the error names debug_content.
      ConstraintLayout debugContent = ViewBindings.findChildViewById(rootView, id);
      if (debugContent == null) {
        break missingId;
      }

      id = R.id.label_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.menu_barrier;
      Barrier menuBarrier = ViewBindings.findChildViewById(rootView, id);
      if (menuBarrier == null) {
        break missingId;
      }

      id = R.id.menu_label;
      TextView menuLabel = ViewBindings.findChildViewById(rootView, id);
      if (menuLabel == null) {
        break missingId;
      }

      id = R.id.menu_value;
      TextView menuValue = ViewBindings.findChildViewById(rootView, id);
      if (menuValue == null) {
        break missingId;
      }

      id = R.id.order_label;
      TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.order_value;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.shop_barrier;
      Barrier shopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shopBarrier == null) {
        break missingId;
      }

      id = R.id.shop_id_barrier;
      Barrier shopIdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shopIdBarrier == null) {
        break missingId;
      }

      id = R.id.shop_id_label;
      TextView shopIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopIdLabel == null) {
        break missingId;
      }

      id = R.id.shop_id_value;
      TextView shopIdValue = ViewBindings.findChildViewById(rootView, id);
      if (shopIdValue == null) {
        break missingId;
      }

      id = R.id.shop_label;
      TextView shopLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopLabel == null) {
        break missingId;
      }

      id = R.id.shop_value;
      TextView shopValue = ViewBindings.findChildViewById(rootView, id);
      if (shopValue == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type passes as the root.
      return new DebugStateViewBinding(rootView, debugContent, labelBarrier, menuBarrier,
          menuLabel, menuValue, orderLabel, orderValue, shopBarrier, shopIdBarrier, shopIdLabel,
          shopIdValue, shopLabel, shopValue);
    }
    // If the four label and value views for menu and order resolve but shop_barrier does not, id
    // is R.id.shop_barrier and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
