/*
 * Binds select_shop_title_item, a ConstraintLayout root holding one TextView. inflate loads the
 * layout, and bind fetches that one child by id, throwing a NullPointerException that names the id
 * when it is missing.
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

/**
 * SelectShopTitleItemBinding implementation of the {@link ViewBinding} interface for
 * select_shop_title_item.xml
 */
@SuppressWarnings("ALL")
public final class SelectShopTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    private SelectShopTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectShopTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from a container and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectShopTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; attaching happens below, on request, and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.select_shop_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static SelectShopTitleItemBinding bind(@NonNull View rootView) {
        int id;
        // The id R.id.text also appears in other layouts; each bind searches only its own tree, so
        // the shared name does not make lookups clash.
        missingId:
            {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text == null) {
                    break missingId;
                }

                // The cast requires the root to be a ConstraintLayout, or it throws
                // ClassCastException.
                return new SelectShopTitleItemBinding((ConstraintLayout) rootView, text);
            }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
