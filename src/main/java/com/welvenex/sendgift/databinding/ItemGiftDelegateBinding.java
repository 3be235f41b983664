/*
 * Holds typed references to the views of one item_gift_delegate card: the card itself as root,
 * plus the image, layout holder, price and title. The inflate overloads inflate the layout and
 * then bind it. bind looks the views up by id in that order and builds the binding only when all
 * four are found. Otherwise it throws, naming the first id that was missing.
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

import com.google.android.material.card.MaterialCardView;
import com.welvenex.sendgift.R;

/**
 * Binding for item_gift_delegate: one gift card with image, title and price; layoutHolder takes
 * the taps.
 */
public final class ItemGiftDelegateBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout layoutHolder;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView title;

    private ItemGiftDelegateBinding(@NonNull MaterialCardView rootView,
        @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutHolder,
        @NonNull AppCompatTextView price, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutHolder = layoutHolder;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftDelegateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. With
        // attachToParent true the parent must be non-null, since the view is added to it directly.
        View root = inflater.inflate(R.layout.item_gift_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftDelegateBinding bind(@NonNull View rootView) {
        // Each step stores its id here before the lookup, so the exception after the block reports
        // the view that was not found.
        int id;
        missingId: {
            // Lookups search the views beneath rootView, never rootView itself.
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layoutHolder;
            ConstraintLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
            if (layoutHolder == null) {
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

            // The cast relies on the layout's root being a MaterialCardView, which getRoot then
            // returns.
            return new ItemGiftDelegateBinding((MaterialCardView) rootView, imageView, layoutHolder,
                price, title);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
