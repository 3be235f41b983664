/*
 * Stand-in for YvesCheung's RollingText RollingTextView (not served by the Maven registry). Own code written from
 * the app's call site: a text view whose new text rolls in from below when it changes.
 */
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RollingTextView extends AppCompatTextView {
    private static final long ROLL_DURATION = 300;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        boolean changed = !TextUtils.equals(text, getText());
        super.setText(text, type);
        if (changed && isLaidOut()) {
            setTranslationY(getHeight());
            animate().translationY(0f).setDuration(ROLL_DURATION);
        }
    }
}
