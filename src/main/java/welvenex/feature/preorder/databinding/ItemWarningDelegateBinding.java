/*
 * Holds typed references to a text view and to the root of the item_warning_delegate layout. The
 * warningView field is the ConstraintLayout root itself. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the single child id, aliases the root, and builds the
 * instance, or throws an exception naming the missing id.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ItemWarningDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Not found by id. bind stores the root here, so this field and getRoot() refer to the same
   * view.
   */
  @NonNull
  public final ConstraintLayout warningView;

  private ItemWarningDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull ConstraintLayout warningView) {
    this.rootView = rootView;
    this.textView = textView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps root as the layout's root. A true flag requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_warning_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The only lookup. If it fails, id remains R.id.textView for the exception.
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // findChildViewById does not match the root view itself, so the root is cast here instead. A
      // root of any other type throws ClassCastException at this point.
      ConstraintLayout warningView = (ConstraintLayout) rootView;

      return new ItemWarningDelegateBinding((ConstraintLayout) rootView, textView, warningView);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
