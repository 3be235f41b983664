/*
 * Binds the selected-product gift item layout to typed view references: an image, a card, price
 * and title texts, and the root ConstraintLayout, which also serves as layoutHolder. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the holder
 * only when all are found. The first missing child makes bind throw a NullPointerException naming
 * its id, so no partial binding is ever returned.
 */
package com.welvenex.sendgift.databinding;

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

import com.welvenex.sendgift.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSelectedProductGiftDelegateBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores this same view in layoutHolder as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout layoutHolder;

    @NonNull
    public final MaterialCardView parentLayout;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private ItemSelectedProductGiftDelegateBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutHolder,
        @NonNull MaterialCardView parentLayout, @NonNull AppCompatTextView price,
        @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutHolder = layoutHolder;
        this.parentLayout = parentLayout;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedProductGiftDelegateBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedProductGiftDelegateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching happens below on request, and then
        // needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.item_selected_product_gift_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedProductGiftDelegateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root itself is the holder, so no lookup is done; this cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout layoutHolder = (ConstraintLayout) rootView;

            id = R.id.parent_layout;
            MaterialCardView parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.price;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSelectedProductGiftDelegateBinding((ConstraintLayout) rootView, imageView,
                layoutHolder, parentLayout, price, title);
        }
        // Example: with imageView and parent_layout found but price missing, id still holds
        // R.id.price, so the message ends in that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
