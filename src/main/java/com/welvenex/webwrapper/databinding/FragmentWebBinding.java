/*
 * Holds the typed reference to the single WebViewWrapper in the fragment_web layout. Both inflate
 * overloads end in bind. It looks the wrapper up by id and builds the binding, or throws an
 * exception naming the id when the view is absent.
 */
package com.welvenex.webwrapper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.webwrapper.WebViewWrapper;

import com.welvenex.webwrapper.R;

/**
 * Binding for the fragment_web layout.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebViewWrapper webViewWrapper;

  private FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebViewWrapper webViewWrapper) {
    this.rootView = rootView;
    this.webViewWrapper = webViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewWrapper;
      // The search covers the views beneath rootView, not rootView itself.
      WebViewWrapper webViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webViewWrapper == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast fails.
      return new FragmentWebBinding((ConstraintLayout) rootView, webViewWrapper);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
