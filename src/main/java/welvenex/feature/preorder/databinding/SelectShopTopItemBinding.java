/*
 * Binds select_shop_top_item, which exposes no child views. The holder only keeps the
 * ConstraintLayout root, so getRoot returns the same view that was inflated or passed to bind.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

/**
 * SelectShopTopItemBinding implementation of the {@link ViewBinding} interface for
 * select_shop_top_item.xml
 */
@SuppressWarnings("ALL")
public final class SelectShopTopItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private SelectShopTopItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectShopTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectShopTopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params; adding happens below, on request, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.select_shop_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static SelectShopTopItemBinding bind(@NonNull View rootView) {
        // There are no lookups, so this check alone rejects a null root, with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException at this cast.
        return new SelectShopTopItemBinding((ConstraintLayout) rootView);
    }
}
