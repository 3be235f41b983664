/*
 * Binds the card registration screen: a ConstraintLayout root with an included toolbar and a web
 * view wrapper. bind casts the root first, resolves the toolbar container and wraps it in its own
 * nested binding, then resolves the web view wrapper. A missing view aborts with an exception
 * naming its ID. rootView_ and rootView hold the same root, one for getRoot and one as a public
 * field.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationTwoBinding;
import com.welvenex.profile.R;
import com.welvenex.webwrapper.WebViewWrapper;

public final class ActivityCardRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutEhToolbarNoElevationTwoBinding toolbarHolder;

  @NonNull
  public final WebViewWrapper webViewWrapper;

  private ActivityCardRegistrationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView,
      @NonNull LayoutEhToolbarNoElevationTwoBinding toolbarHolder,
      @NonNull WebViewWrapper webViewWrapper) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.toolbarHolder = toolbarHolder;
    this.webViewWrapper = webViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even if both children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // The nested bind runs before webViewWrapper is looked up, so any exception it raises
      // surfaces before a missing web view would be reported. The included layout's views are
      // reached through toolbarHolder rather than directly on this binding.
      LayoutEhToolbarNoElevationTwoBinding binding_toolbarHolder = LayoutEhToolbarNoElevationTwoBinding.bind(toolbarHolder);

      id = R.id.webViewWrapper;
      WebViewWrapper webViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webViewWrapper == null) {
        break missingId;
      }

      return new ActivityCardRegistrationBinding((ConstraintLayout) rootView, rootLayout,
          binding_toolbarHolder, webViewWrapper);
    }
    // If toolbarHolder is absent, id still holds its ID, so the message names toolbarHolder rather
    // than webViewWrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
