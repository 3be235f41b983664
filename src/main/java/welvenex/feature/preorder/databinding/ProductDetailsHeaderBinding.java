/*
 * Wraps the view tree of the product_details_header layout: a ConstraintLayout root and three
 * TextViews reached through public final fields. Callers can inflate the layout through either
 * inflate overload, which always ends in bind, or can pass an already inflated root straight to
 * bind. bind resolves each child by id once and fails fast if any is absent.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ProductDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heroBody;

  @NonNull
  public final TextView heroPrice;

  @NonNull
  public final TextView heroTitle;

  private ProductDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heroBody, @NonNull TextView heroPrice, @NonNull TextView heroTitle) {
    this.rootView = rootView;
    this.heroBody = heroBody;
    this.heroPrice = heroPrice;
    this.heroTitle = heroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent without
    // attaching the view; attachment happens separately below.
    View root = inflater.inflate(R.layout.product_details_header, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {

      id = R.id.hero_body;
      TextView heroBody = ViewBindings.findChildViewById(rootView, id);
      if (heroBody == null) {
        break missingId;
      }

      id = R.id.hero_price;
      TextView heroPrice = ViewBindings.findChildViewById(rootView, id);
      if (heroPrice == null) {
        break missingId;
      }

      id = R.id.hero_title;
      TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      return new ProductDetailsHeaderBinding((ConstraintLayout) rootView, heroBody, heroPrice,
          heroTitle);
    }
    // Example: if hero_body is found but hero_price is not, id still equals R.id.hero_price and
    // the message carries its full resource name, while hero_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
