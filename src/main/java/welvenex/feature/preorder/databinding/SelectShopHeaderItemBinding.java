/*
 * Binds select_shop_header_item, a ConstraintLayout root holding one TextView. inflate loads the
 * layout, and bind fetches that single child by id, throwing a NullPointerException that names the
 * id when it is absent.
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
 * SelectShopHeaderItemBinding implementation of the {@link ViewBinding} interface for
 * select_shop_header_item.xml
 */
@SuppressWarnings("ALL")
public final class SelectShopHeaderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    private SelectShopHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectShopHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so no container layout params are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectShopHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; the add below runs only on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.select_shop_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static SelectShopHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so the labeled block has one exit to the throw, and id is set
        // first so the message can name it.
        missingId:
            {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text == null) {
                    break missingId;
                }

                // The cast needs a ConstraintLayout at the top of the layout, or it throws
                // ClassCastException.
                return new SelectShopHeaderItemBinding((ConstraintLayout) rootView, text);
            }
        // Builds the "package:id/text" name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
