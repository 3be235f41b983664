/*
 * Binds the views of the fragment_lce_messaging layout into one object of typed, final fields, so
 * callers can reach those views without doing their own id lookups. Both inflate methods end in
 * bind, and bind can also be called on a view tree the caller already has. bind looks up each
 * required child by id in a fixed order and wraps the toolbar child in its own binding. It builds
 * the object only when every view is found; otherwise it throws an exception naming the first id
 * that was missing.
 */
package com.welvenex.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationTwoBinding;
import com.welvenex.messaging.R;
import com.welvenex.webwrapper.WebViewWrapper;

public final class FragmentLceMessagingBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; it is the same object that
   * parentFragmentLceMessaging holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout delayedLoadingHolder;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final ConstraintLayout parentFragmentLceMessaging;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding built from the toolbarHolder child rather than the child view itself, so the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final LayoutEhToolbarNoElevationTwoBinding toolbarHolder;

  @NonNull
  public final WebViewWrapper webViewWrapper;

  private FragmentLceMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout delayedLoadingHolder, @NonNull ConstraintLayout loadingHolder,
      @NonNull ConstraintLayout parentFragmentLceMessaging, @NonNull RecyclerView recyclerView,
      @NonNull LayoutEhToolbarNoElevationTwoBinding toolbarHolder,
      @NonNull WebViewWrapper webViewWrapper) {
    this.rootView = rootView;
    this.delayedLoadingHolder = delayedLoadingHolder;
    this.loadingHolder = loadingHolder;
    this.parentFragmentLceMessaging = parentFragmentLceMessaging;
    this.recyclerView = recyclerView;
    this.toolbarHolder = toolbarHolder;
    this.webViewWrapper = webViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLceMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLceMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested: the parent still supplies
    // the root's layout params, and the add happens explicitly below, so bind always receives the
    // inflated root rather than the parent. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_lce_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLceMessagingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if loadingHolder is absent, id is R.id.loadingHolder and the exception
    // names it; recyclerView and the later views are never looked up.
    missingId: {
      id = R.id.delayedLoadingHolder;
      // findChildViewById returns null when no view under the root carries the id. A view that has
      // the id but is of another type fails here with a ClassCastException instead of reaching the
      // null check.
      ConstraintLayout delayedLoadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (delayedLoadingHolder == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      // The root itself serves as this field, so the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout parentFragmentLceMessaging = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // Any failure inside the toolbar binding's own bind propagates out of this method unchanged.
      LayoutEhToolbarNoElevationTwoBinding binding_toolbarHolder = LayoutEhToolbarNoElevationTwoBinding.bind(toolbarHolder);

      id = R.id.webViewWrapper;
      WebViewWrapper webViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webViewWrapper == null) {
        break missingId;
      }

      return new FragmentLceMessagingBinding((ConstraintLayout) rootView, delayedLoadingHolder,
          loadingHolder, parentFragmentLceMessaging, recyclerView, binding_toolbarHolder,
          webViewWrapper);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
