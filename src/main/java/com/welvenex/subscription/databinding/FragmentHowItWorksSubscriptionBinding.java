/*
 * Binds a layout whose root is a LinearLayout holding an included toolbar and a WebView, and gives
 * typed references to those views. Both inflate overloads end in bind, and bind can also be called
 * directly on a view the caller already holds. bind fails at once if a required view is absent, so
 * an instance never holds a null view.
 */
package com.welvenex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarBinding;
import com.welvenex.subscription.R;

public final class FragmentHowItWorksSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by looking up
   * an id.
   */
  @NonNull
  public final LinearLayout parentFragmentLceSubscription;

  /**
   * A binding for the included toolbar layout, built from the view found under R.id.toolbarHolder
   * rather than the raw view itself.
   */
  @NonNull
  public final LayoutEhToolbarBinding toolbarHolder;

  @NonNull
  public final WebView viewHowItWorksWebView;

  private FragmentHowItWorksSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentFragmentLceSubscription,
      @NonNull LayoutEhToolbarBinding toolbarHolder, @NonNull WebView viewHowItWorksWebView) {
    this.rootView = rootView;
    this.parentFragmentLceSubscription = parentFragmentLceSubscription;
    this.toolbarHolder = toolbarHolder;
    this.viewHowItWorksWebView = viewHowItWorksWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowItWorksSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowItWorksSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // parameters and the view is added by hand afterwards; passing true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_how_it_works_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowItWorksSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing view is reported.
      LinearLayout parentFragmentLceSubscription = (LinearLayout) rootView;

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      LayoutEhToolbarBinding binding_toolbarHolder = LayoutEhToolbarBinding.bind(toolbarHolder);

      id = R.id.view_how_it_works_web_view;
      WebView viewHowItWorksWebView = ViewBindings.findChildViewById(rootView, id);
      if (viewHowItWorksWebView == null) {
        break missingId;
      }

      return new FragmentHowItWorksSubscriptionBinding((LinearLayout) rootView,
          parentFragmentLceSubscription, binding_toolbarHolder, viewHowItWorksWebView);
    }
    // id still holds the lookup that failed: if the toolbar is found but the WebView is not, the
    // message names the WebView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
