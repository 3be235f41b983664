/*
 * Binds the item_my_message_details layout's views into typed, final fields: an image, two frames,
 * a linear layout, three text views and a plain WebView. inflate and bind follow the same steps as
 * the other bindings: inflate without attaching, optionally add the root to the parent, then bind.
 * bind looks up the children by id, in the order the fields are declared, and the first null
 * result ends binding with an exception naming that id. Nothing is bound to the root itself beyond
 * getRoot.
 */
package com.welvenex.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.messaging.R;

/**
 * Unlike the fragment bindings, this one has no field for the root and no included layout, so
 * every field comes from a direct id lookup.
 */
public final class ItemMyMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required: a layout without an img_image view makes bind throw instead of leaving this field
   * null.
   */
  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutHtml;

  @NonNull
  public final LinearLayout layoutRegularText;

  @NonNull
  public final AppCompatTextView txtBody;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * A framework WebView, whereas the web_view_html view in FragmentVideoMessageBinding is a
   * WebViewWrapper; the same id is typed per layout.
   */
  @NonNull
  public final WebView webViewHtml;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ItemMyMessageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgImage, @NonNull FrameLayout layoutHeader,
      @NonNull FrameLayout layoutHtml, @NonNull LinearLayout layoutRegularText,
      @NonNull AppCompatTextView txtBody, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtTitle, @NonNull WebView webViewHtml) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.layoutHeader = layoutHeader;
    this.layoutHtml = layoutHtml;
    this.layoutRegularText = layoutRegularText;
    this.txtBody = txtBody;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.webViewHtml = webViewHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; callers that need container layout params use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than the parent;
    // attachToParent true then adds it by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the absent view. For
    // example, a missing txt_date gives R.id.txt_date in the message, and txt_title and
    // web_view_html are skipped.
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_html;
      FrameLayout layoutHtml = ViewBindings.findChildViewById(rootView, id);
      if (layoutHtml == null) {
        break missingId;
      }

      id = R.id.layout_regular_text;
      // layout_regular_text is looked up as a LinearLayout here but as a ConstraintLayout in
      // FragmentVideoMessageBinding. Binding the wrong layout's root could find the id and then
      // fail with ClassCastException instead of the missing-view exception.
      LinearLayout layoutRegularText = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularText == null) {
        break missingId;
      }

      id = R.id.txt_body;
      AppCompatTextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.web_view_html;
      // A null result means no view under the root has web_view_html; this is the last required
      // lookup before construction.
      WebView webViewHtml = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtml == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching the getRoot return
      // type.
      return new ItemMyMessageDetailsBinding((ConstraintLayout) rootView, imgImage, layoutHeader,
          layoutHtml, layoutRegularText, txtBody, txtDate, txtTitle, webViewHtml);
    }
    // The id left by the failed step becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
