/*
 * Holds typed references to the four child views of the item_view_gift_options_delegate layout: an
 * image view, a Material Components card and two text views, beneath a ConstraintLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each id in field
 * order and constructs the instance only when all four are found. Otherwise it throws an exception
 * that names the first absent id.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class ItemViewGiftOptionsDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendGiftTile;

  /**
   * A MaterialCardView from the Material Components library. The layout's view with id
   * mcvSendGiftOptions must be of this class for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialCardView mcvSendGiftOptions;

  @NonNull
  public final AppCompatTextView tvSendGiftOptionLineOne;

  @NonNull
  public final AppCompatTextView tvSendGiftOptionLineTwo;

  private ItemViewGiftOptionsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSendGiftTile, @NonNull MaterialCardView mcvSendGiftOptions,
      @NonNull AppCompatTextView tvSendGiftOptionLineOne,
      @NonNull AppCompatTextView tvSendGiftOptionLineTwo) {
    // Stores references only. The constructor is private and called solely from bind, after all
    // four views have been confirmed non-null.
    this.rootView = rootView;
    this.ivSendGiftTile = ivSendGiftTile;
    this.mcvSendGiftOptions = mcvSendGiftOptions;
    this.tvSendGiftOptionLineOne = tvSendGiftOptionLineOne;
    this.tvSendGiftOptionLineTwo = tvSendGiftOptionLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGiftOptionsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGiftOptionsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's root rather than the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_gift_options_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGiftOptionsDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first null, and id holds the id just tried. If ivSendGiftTile resolves
      // but mcvSendGiftOptions does not, the exception names mcvSendGiftOptions, and neither text
      // view is searched.
      id = R.id.ivSendGiftTile;
      AppCompatImageView ivSendGiftTile = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGiftTile == null) {
        break missingId;
      }

      id = R.id.mcvSendGiftOptions;
      MaterialCardView mcvSendGiftOptions = ViewBindings.findChildViewById(rootView, id);
      if (mcvSendGiftOptions == null) {
        break missingId;
      }

      id = R.id.tvSendGiftOptionLineOne;
      AppCompatTextView tvSendGiftOptionLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftOptionLineOne == null) {
        break missingId;
      }

      id = R.id.tvSendGiftOptionLineTwo;
      AppCompatTextView tvSendGiftOptionLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftOptionLineTwo == null) {
        break missingId;
      }

      // All four views are non-null here. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemViewGiftOptionsDelegateBinding((ConstraintLayout) rootView, ivSendGiftTile,
          mcvSendGiftOptions, tvSendGiftOptionLineOne, tvSendGiftOptionLineTwo);
    }
    // Resolves the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
