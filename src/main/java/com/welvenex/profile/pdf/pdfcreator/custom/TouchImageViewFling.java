package com.welvenex.profile.pdf.pdfcreator.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows one rendered PDF page in the page viewer item.
 */
public class TouchImageViewFling extends AppCompatImageView {

    /**
     * The constructors only pass through, so this behaves exactly like AppCompatImageView.
     */
    public TouchImageViewFling(Context context) {
        super(context);
    }

    public TouchImageViewFling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageViewFling(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
