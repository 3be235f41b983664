/*
 * Keeps typed references to the two views of the button_allow_cookies layout so callers need not
 * look them up by id again. inflate adds the layout's views straight into a parent the caller
 * supplies, then passes that parent to bind. bind finds each required child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class ButtonAllowCookiesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ButtonAllowCookiesBinding(@NonNull View rootView,
      @NonNull AppCompatTextView txtSubscribeButton, @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonAllowCookiesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a Java caller can still pass null. Failing here
    // with the message "parent" stops before any view is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it. That is why
    // bind is given the parent, and getRoot then returns the caller's own ViewGroup.
    inflater.inflate(R.layout.button_allow_cookies, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonAllowCookiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed. For
      // example, a found text view with a missing view_btn_holder leaves id equal to
      // R.id.view_btn_holder.
      id = R.id.txt_subscribe_button;
      AppCompatTextView txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      id = R.id.view_btn_holder;
      ConstraintLayout viewBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnHolder == null) {
        break missingId;
      }

      return new ButtonAllowCookiesBinding(rootView, txtSubscribeButton, viewBtnHolder);
    }
    // getResourceName turns the int id into its "package:type/name" form, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
