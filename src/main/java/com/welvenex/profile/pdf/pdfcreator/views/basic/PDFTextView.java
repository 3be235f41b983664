/*
 * Wraps a TextView whose size comes from a fixed PDF_TEXT_SIZE and whose colour defaults to black.
 * Setters return this for chaining. The wrapped view starts with wrap-content params until
 * setLayout replaces them.
 */
package com.welvenex.profile.pdf.pdfcreator.views.basic;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A line of text on a PDF page, in one of the fixed text sizes and black unless a colour is given.
 */
public class PDFTextView extends PDFView {

    /** Text sizes in PDF points. */
    public enum PDF_TEXT_SIZE {
        H1(20f),
        H3(14f),
        P(10f);

        private final float size;

        PDF_TEXT_SIZE(float size) {
            this.size = size;
        }
    }

    public PDFTextView(Context context, PDF_TEXT_SIZE textSize) {
        // Uses black when no colour is given.
        this(context, textSize, Color.BLACK);
    }

    public PDFTextView(Context context, PDF_TEXT_SIZE textSize, int color) {
        super(new TextView(context));
        TextView textView = getView();
        // The size is set in pixels. The view is drawn onto the page canvas one to one, so H1
        // renders at 20 points.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.size);
        textView.setTextColor(color);
        // Drops the extra spacing above and below the glyphs, so the measured height, which paging
        // relies on, stays close to the text size.
        textView.setIncludeFontPadding(false);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public TextView getView() {
        return (TextView) view;
    }

    public PDFTextView setText(String text) {
        getView().setText(text);
        return this;
    }

    public PDFTextView setLayout(LinearLayout.LayoutParams layoutParams) {
        applyLayout(layoutParams);
        return this;
    }
}
