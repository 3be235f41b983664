/*
 * Wraps the item_space_delegate layout, whose root is the only view it exposes; bind does no id
 * lookups and stores the same root object as both rootView and space.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

public final class ItemSpaceDelegateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View space;

  private ItemSpaceDelegateBinding(@NonNull View rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceDelegateBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup touches rootView before the constructor; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, since the root is never cast.
    View space = rootView;

    return new ItemSpaceDelegateBinding(rootView, space);
  }
}
