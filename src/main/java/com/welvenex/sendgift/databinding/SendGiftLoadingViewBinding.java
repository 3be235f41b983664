/*
 * Wraps the loading-view layout, whose root ConstraintLayout is itself the only bound view,
 * exposed both through getRoot and as loadingHolder. Unlike bindings that search for children,
 * bind here does no lookup and so cannot fail on a missing id; it only rejects a null root and
 * casts it.
 */
package com.welvenex.sendgift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvenex.sendgift.R;

public final class SendGiftLoadingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout loadingHolder;

    private SendGiftLoadingViewBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout loadingHolder) {
        this.rootView = rootView;
        this.loadingHolder = loadingHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendGiftLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendGiftLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.send_gift_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendGiftLoadingViewBinding bind(@NonNull View rootView) {
        // Needed because no lookup touches rootView before the cast, and casting null succeeds,
        // which would leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root; throws ClassCastException if the root is not a
        // ConstraintLayout.
        ConstraintLayout loadingHolder = (ConstraintLayout) rootView;

        return new SendGiftLoadingViewBinding((ConstraintLayout) rootView, loadingHolder);
    }
}
