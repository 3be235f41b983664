/*
 * Holds typed references to the text view and ConstraintLayout of the button_manage_preferences
 * layout. inflate places the layout's views directly inside the caller's parent and binds against
 * that parent. bind resolves the two ids in a fixed order and throws a NullPointerException naming
 * the first one absent, so a returned binding always has both fields set.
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

public final class ButtonManagePreferencesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ButtonManagePreferencesBinding(@NonNull View rootView,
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
  public static ButtonManagePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, even though the annotation forbids it, because
    // callers outside Kotlin or lint checks can still pass one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the inflated views to that parent.
    // The parent therefore becomes the binding root rather than a separately returned view.
    inflater.inflate(R.layout.button_manage_preferences, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonManagePreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared error path. Because id was reassigned just before
    // the failing find, the error names the right view: a missing txt_subscribe_button is reported
    // even if view_btn_holder is also absent.
    missingId: {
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

      return new ButtonManagePreferencesBinding(rootView, txtSubscribeButton, viewBtnHolder);
    }
    // The numeric id is resolved to its resource name only on failure, so successful binds do no
    // extra resource work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
