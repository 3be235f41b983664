/*
 * Binds R.layout.complex_menu_header, a ConstraintLayout root with a hero image, title, body and
 * an icon. The inflate overloads inflate the layout and delegate to bind. Bind looks up the four
 * children in order and fails fast with a NullPointerException naming the first id it cannot
 * resolve.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.complex_menu_header
 */
public final class ComplexMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heroBody;

  /**
   * The hero image is typed as AppCompatImageView while icon is a plain ImageView; each lookup
   * returns whatever type its variable declares.
   */
  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final TextView heroTitle;

  @NonNull
  public final ImageView icon;

  private ComplexMenuHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heroBody, @NonNull AppCompatImageView heroImage,
      @NonNull TextView heroTitle, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.heroBody = heroBody;
    this.heroImage = heroImage;
    this.heroTitle = heroTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload produces a detached view without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params, since attachToRoot is false; attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.complex_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexMenuHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id, skipping both the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.hero_body;
      // findChildViewById casts unchecked to the declared type, so a hero_body view that is not a
      // TextView throws ClassCastException rather than the missing-view error.
      TextView heroBody = ViewBindings.findChildViewById(rootView, id);
      if (heroBody == null) {
        break missingId;
      }

      id = R.id.hero_image;
      AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.hero_title;
      TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new ComplexMenuHeaderBinding((ConstraintLayout) rootView, heroBody, heroImage,
          heroTitle, icon);
    }
    // If hero_body, hero_image and hero_title are found but icon is not, id is R.id.icon and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
