/*
 * Binds select_shop_top_flap, whose whole layout is a single view. bind performs no lookups and
 * exposes that root both as rootView and as topFlap.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

/**
 * SelectShopTopFlapBinding implementation of the {@link ViewBinding} interface for
 * select_shop_top_flap.xml
 */
@SuppressWarnings("ALL")
public final class SelectShopTopFlapBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View topFlap;

    private SelectShopTopFlapBinding(@NonNull View rootView, @NonNull View topFlap) {
        this.rootView = rootView;
        this.topFlap = topFlap;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectShopTopFlapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectShopTopFlapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params; true for attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.select_shop_top_flap, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static SelectShopTopFlapBinding bind(@NonNull View rootView) {
        // With no child lookup to fail, this explicit check is the only guard; a null root throws
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // topFlap is the same object as rootView, not a child view.
        View topFlap = rootView;

        return new SelectShopTopFlapBinding(rootView, topFlap);
    }
}
