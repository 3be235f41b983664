/*
 * Binds the fragment_map_lce layout: a coordinator content area, a loading container, an order
 * button with its title, a list and an included toolbar. inflate creates the tree and bind
 * resolves six IDs in order. The toolbar is not exposed as a raw view but wrapped in its own
 * binding from the common module, so its inner views are reached through toolbarHolder. Any
 * missing ID stops binding and throws with that ID's resource name.
 */
package com.welvenex.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationBinding;
import com.welvenex.map.R;

public final class FragmentMapLceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout lceContent;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final ConstraintLayout orderButton;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the view found under the toolbarHolder ID, giving access to the
   * included toolbar layout's own views.
   */
  @NonNull
  public final LayoutEhToolbarNoElevationBinding toolbarHolder;

  private FragmentMapLceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout lceContent, @NonNull ConstraintLayout loadingHolder,
      @NonNull ConstraintLayout orderButton, @NonNull AppCompatTextView orderTitle,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutEhToolbarNoElevationBinding toolbarHolder) {
    this.rootView = rootView;
    this.lceContent = lceContent;
    this.loadingHolder = loadingHolder;
    this.orderButton = orderButton;
    this.orderTitle = orderTitle;
    this.recyclerView = recyclerView;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below adds the root only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_map_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLceBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup, so a break leaves the failing ID here for the error message.
    int id;
    missingId: {
      // lce_content is checked first; if several IDs are missing, the error names the earliest one
      // in this order.
      id = R.id.lce_content;
      CoordinatorLayout lceContent = ViewBindings.findChildViewById(rootView, id);
      if (lceContent == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.orderButton;
      ConstraintLayout orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      // Looked up as a plain View because only the nested binding below needs a typed view.
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind; any exception thrown inside that call
      // propagates from here rather than passing through the missingId block.
      LayoutEhToolbarNoElevationBinding binding_toolbarHolder = LayoutEhToolbarNoElevationBinding.bind(toolbarHolder);

      // The root cast is deferred until all six lookups succeed, so missing children are reported
      // before a wrong root type.
      return new FragmentMapLceBinding((ConstraintLayout) rootView, lceContent, loadingHolder,
          orderButton, orderTitle, recyclerView, binding_toolbarHolder);
    }
    // Reports the first failing ID, such as one ending in id/orderTitle when that is the earliest
    // lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
