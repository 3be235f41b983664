/*
 * Holds typed references to the seven text views of the item_summary_delegate layout, whose root
 * is a ConstraintLayout, so callers can set their text without looking each one up again. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves every child id and
 * calls the private constructor only when all seven are found. Otherwise it throws an exception
 * that names the first id it could not find.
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

public final class ItemSummaryDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView Title;

  @NonNull
  public final AppCompatTextView discountTitle;

  @NonNull
  public final AppCompatTextView discountValue;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final AppCompatTextView orderValue;

  @NonNull
  public final AppCompatTextView totalTitle;

  @NonNull
  public final AppCompatTextView totalValue;

  private ItemSummaryDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView Title, @NonNull AppCompatTextView discountTitle,
      @NonNull AppCompatTextView discountValue, @NonNull AppCompatTextView orderTitle,
      @NonNull AppCompatTextView orderValue, @NonNull AppCompatTextView totalTitle,
      @NonNull AppCompatTextView totalValue) {
    this.rootView = rootView;
    this.Title = Title;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.orderTitle = orderTitle;
    this.orderValue = orderValue;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params while the
    // view stays detached. As a result, root is always the layout's own root and never the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_summary_delegate, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. id keeps the last id tried, so if
      // Title and discountTitle resolve but discountValue does not, the exception names
      // discountValue and the four later views are never searched.
      id = R.id.Title;
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      AppCompatTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discountValue;
      AppCompatTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.orderValue;
      AppCompatTextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      AppCompatTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.totalValue;
      AppCompatTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, so every public field of the new
      // instance is set.
      return new ItemSummaryDelegateBinding((ConstraintLayout) rootView, Title, discountTitle,
          discountValue, orderTitle, orderValue, totalTitle, totalValue);
    }
    // Converts the numeric id of the first missing view into its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
