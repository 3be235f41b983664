/*
 * Binds the sent-gift confirmation layout to its Material text input field. Both inflate overloads
 * end in bind, which finds textInputEditText under the root and wraps it together with the root
 * ConstraintLayout. If the field is absent, bind throws a NullPointerException naming its id.
 */
package com.welvenex.sendgift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.sendgift.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SentGiftConfirmationMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Final and checked non-null in bind, so code holding a binding can use it without null
     * checks.
     */
    @NonNull
    public final TextInputEditText textInputEditText;

    private SentGiftConfirmationMsgBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextInputEditText textInputEditText) {
        this.rootView = rootView;
        this.textInputEditText = textInputEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SentGiftConfirmationMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentGiftConfirmationMsgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sent_gift_confirmation_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentGiftConfirmationMsgBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            return new SentGiftConfirmationMsgBinding((ConstraintLayout) rootView,
                textInputEditText);
        }
        // Runs only after a break, so id is R.id.textInputEditText, and getResourceName turns it
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
