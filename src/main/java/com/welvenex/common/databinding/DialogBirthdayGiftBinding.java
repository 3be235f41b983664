/*
 * Binds the dialog_birthday_gift layout: a ScrollView root holding a content ConstraintLayout with
 * an image, a title, a subtitle, two body texts and a caption. inflate builds the view tree and
 * delegates to bind, while bind can also wrap a tree inflated elsewhere. bind resolves all seven
 * required children in a fixed order and throws on the first one it cannot find, so a successfully
 * built binding never has a null field.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class DialogBirthdayGiftBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatTextView body2;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private DialogBirthdayGiftBinding(@NonNull ScrollView rootView, @NonNull AppCompatTextView body,
      @NonNull AppCompatTextView body2, @NonNull AppCompatTextView caption,
      @NonNull ConstraintLayout contentHolder, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.body2 = body2;
    this.caption = caption;
    this.contentHolder = contentHolder;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the manual addView below lets the same path
    // serve both cases. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_birthday_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, carrying the id
    // of the view that was missing.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body2;
      AppCompatTextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed in must be a ScrollView, or this cast throws ClassCastException.
      return new DialogBirthdayGiftBinding((ScrollView) rootView, body, body2, caption, contentHolder,
          image, subtitle, title);
    }
    // Produces a NullPointerException whose message names the missing view, for example a tree
    // lacking body2 reports that resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
