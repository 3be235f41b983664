/*
 * Binds the item_webview layout, exposing a text view, a close container and a WebView as typed,
 * non-null fields. The inflate overloads build the layout and call bind. bind finds the three
 * children by id in a fixed order and reports the first one it cannot find by its resource name.
 * An instance exists only when all three were found under a ConstraintLayout root.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  @NonNull
  public final ConstraintLayout viewCloseButton;

  /**
   * Any WebView subclass with the webView id is accepted, since the lookup result is only cast to
   * WebView.
   */
  @NonNull
  public final WebView webView;

  private ItemWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtSubscribeButton, @NonNull ConstraintLayout viewCloseButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewCloseButton = viewCloseButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the add is made below only on request. With attachToParent true
    // and a null parent, the addView call has no target.
    View root = inflater.inflate(R.layout.item_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The ids mix underscore and camel-case names. The checks stop at the first miss: with
    // txt_subscribe_button and webView both absent, only txt_subscribe_button is reported.
    missingId: {
      id = R.id.txt_subscribe_button;
      AppCompatTextView txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      id = R.id.viewCloseButton;
      ConstraintLayout viewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemWebviewBinding((ConstraintLayout) rootView, txtSubscribeButton,
          viewCloseButton, webView);
    }
    // id still holds the resource that failed; getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
