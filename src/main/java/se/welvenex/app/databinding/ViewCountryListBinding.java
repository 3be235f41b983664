/*
 * Binds the view_country_list layout: inflate creates it, optionally adds it to a parent, and bind
 * resolves a RecyclerView and a text label under the ConstraintLayout root. Callers read
 * rvCountryList and tvSelectCountryLabel as public fields and use getRoot to place the hierarchy.
 * Either both children are found or bind throws.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class ViewCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final AppCompatTextView tvSelectCountryLabel;

  private ViewCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCountryList, @NonNull AppCompatTextView tvSelectCountryLabel) {
    this.rootView = rootView;
    this.rvCountryList = rvCountryList;
    this.tvSelectCountryLabel = tvSelectCountryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params suited to that parent
    // without being added yet; addView below does the adding.
    View root = inflater.inflate(R.layout.view_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the block is left with id still set to that ID. For example, if
    // rvCountryList is absent, id is R.id.rvCountryList and the message names it.
    missingId: {
      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.tvSelectCountryLabel;
      AppCompatTextView tvSelectCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountryLabel == null) {
        break missingId;
      }

      return new ViewCountryListBinding((ConstraintLayout) rootView, rvCountryList,
          tvSelectCountryLabel);
    }
    // getResourceName gives the full name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
