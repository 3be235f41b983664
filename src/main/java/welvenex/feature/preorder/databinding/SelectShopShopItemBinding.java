/*
 * Binds select_shop_shop_item under a ConstraintLayout root, exposing seven AppCompatTextViews, a
 * divider View and an inner ConstraintLayout. inflate loads the layout and passes it to bind. bind
 * resolves nine children in field order and throws on the first missing one, naming its id.
 * Otherwise all nine, plus the root, are fixed in a final holder that a caller can keep and update
 * without repeating lookups.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * SelectShopShopItemBinding implementation of the {@link ViewBinding} interface for
 * select_shop_shop_item.xml
 */
@SuppressWarnings("ALL")
public final class SelectShopShopItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView address;

    /**
     * bind requires an AppCompatTextView at this id, so button-specific API is not available
     * through this field.
     */
    @NonNull
    public final AppCompatTextView btnSelect;

    @NonNull
    public final AppCompatTextView distance;

    /**
     * Typed as a plain View, so any view class with the divider id passes the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView openingHours;

    @NonNull
    public final AppCompatTextView preOrderOnline;

    /**
     * A ConstraintLayout nested inside the tree, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout textHolder;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView tvShopInfo;

    private SelectShopShopItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView address, @NonNull AppCompatTextView btnSelect,
            @NonNull AppCompatTextView distance, @NonNull View divider,
            @NonNull AppCompatTextView openingHours, @NonNull AppCompatTextView preOrderOnline,
            @NonNull ConstraintLayout textHolder, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView tvShopInfo) {
        this.rootView = rootView;
        this.address = address;
        this.btnSelect = btnSelect;
        this.distance = distance;
        this.divider = divider;
        this.openingHours = openingHours;
        this.preOrderOnline = preOrderOnline;
        this.textHolder = textHolder;
        this.title = title;
        this.tvShopInfo = tvShopInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectShopShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectShopShopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is a separate step controlled by
        // attachToParent, and true needs a non-null parent.
        View root = inflater.inflate(R.layout.select_shop_shop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static SelectShopShopItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break names the view that was missing.
        missingId:
            {
                id = R.id.address;
                AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
                if (address == null) {
                    break missingId;
                }

                id = R.id.btnSelect;
                AppCompatTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
                if (btnSelect == null) {
                    break missingId;
                }

                id = R.id.distance;
                AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
                if (distance == null) {
                    break missingId;
                }

                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider == null) {
                    break missingId;
                }

                id = R.id.openingHours;
                AppCompatTextView openingHours = ViewBindings.findChildViewById(rootView, id);
                if (openingHours == null) {
                    break missingId;
                }

                id = R.id.preOrderOnline;
                AppCompatTextView preOrderOnline = ViewBindings.findChildViewById(rootView, id);
                if (preOrderOnline == null) {
                    break missingId;
                }

                id = R.id.textHolder;
                ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
                if (textHolder == null) {
                    break missingId;
                }

                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }

                id = R.id.tvShopInfo;
                AppCompatTextView tvShopInfo = ViewBindings.findChildViewById(rootView, id);
                if (tvShopInfo == null) {
                    break missingId;
                }

                // Seven arguments share the AppCompatTextView type, so the order must match the
                // constructor exactly; a swap would compile but place views in the wrong fields.
                return new SelectShopShopItemBinding((ConstraintLayout) rootView, address,
                        btnSelect, distance, divider, openingHours, preOrderOnline, textHolder,
                        title, tvShopInfo);
            }
        // For example, if only openingHours is absent, the first four lookups succeed, id is
        // R.id.openingHours at the break, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
