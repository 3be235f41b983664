/*
 * Gives typed access to the button and message text of the product_out_of_stock_message layout, so
 * callers avoid repeated view lookups. Either inflate overload loads the layout and passes the new
 * tree to bind. bind looks up each required child by id and stops at the first one that is absent,
 * throwing an exception that names it. Otherwise it builds an immutable holder around the
 * ConstraintLayout root.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * ProductOutOfStockMessageBinding implementation of the {@link ViewBinding} interface for
 * product_out_of_stock_message.xml
 */
@SuppressWarnings("ALL")
public final class ProductOutOfStockMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnBackToMenuScreen;

    @NonNull
    public final AppCompatTextView tvProductOutOfStockMessage;

    private ProductOutOfStockMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBackToMenuScreen,
            @NonNull AppCompatTextView tvProductOutOfStockMessage) {
        this.rootView = rootView;
        this.btnBackToMenuScreen = btnBackToMenuScreen;
        this.tvProductOutOfStockMessage = tvProductOutOfStockMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductOutOfStockMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductOutOfStockMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params that suit that
        // parent without adding the view. The add happens only below, when asked, so a caller
        // passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.product_out_of_stock_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static ProductOutOfStockMessageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id that
        // failed, so the code after the block can name the missing view. A successful run returns
        // from inside the block and never reaches the throw.
        missingId:
            {
                id = R.id.btnBackToMenuScreen;
                AppCompatButton btnBackToMenuScreen = ViewBindings.findChildViewById(rootView, id);
                if (btnBackToMenuScreen == null) {
                    break missingId;
                }

                id = R.id.tvProductOutOfStockMessage;
                AppCompatTextView tvProductOutOfStockMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvProductOutOfStockMessage == null) {
                    break missingId;
                }

                // The cast needs the layout's top view to be a ConstraintLayout; any other root
                // type fails here with a ClassCastException.
                return new ProductOutOfStockMessageBinding((ConstraintLayout) rootView,
                        btnBackToMenuScreen, tvProductOutOfStockMessage);
            }
        // getResourceName turns the numeric id into its full "package:id/name" form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
