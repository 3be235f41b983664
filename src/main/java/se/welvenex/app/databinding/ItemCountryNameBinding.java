/*
 * Binds item_country_name, a ConstraintLayout holding a CardView and a text view. Either inflate
 * it, with attachment to a parent only on request, or bind an existing view. bind finds
 * cvCountryName then tvCountryNameWithCurrency and throws naming the first missing id, so a
 * returned binding always holds both.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class ItemCountryNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCountryName;

  @NonNull
  public final AppCompatTextView tvCountryNameWithCurrency;

  private ItemCountryNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvCountryName, @NonNull AppCompatTextView tvCountryNameWithCurrency) {
    this.rootView = rootView;
    this.cvCountryName = cvCountryName;
    this.tvCountryNameWithCurrency = tvCountryNameWithCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the caller decides attachment. Pass false when the receiving
    // container adds the view itself: addView on a view that already has a parent throws
    // IllegalStateException.
    View root = inflater.inflate(R.layout.item_country_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the error names the failing view. If cvCountryName is
    // missing, tvCountryNameWithCurrency is never searched and the message names cvCountryName.
    missingId: {
      id = R.id.cvCountryName;
      CardView cvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (cvCountryName == null) {
        break missingId;
      }

      id = R.id.tvCountryNameWithCurrency;
      AppCompatTextView tvCountryNameWithCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNameWithCurrency == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after both children are
      // found.
      return new ItemCountryNameBinding((ConstraintLayout) rootView, cvCountryName,
          tvCountryNameWithCurrency);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
