package com.welvenex.profile.pdf.pdfcreator.views.basic;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A filled band across the page: white (the page colour) it is blank space, in another colour a
 * rule. Its height comes from its layout.
 */
public class PDFLineSeparatorView extends PDFView {

    public PDFLineSeparatorView(Context context) {
        super(new View(context));
        // White matches the page, so the band is blank space until setBackgroundColor is called.
        view.setBackgroundColor(Color.WHITE);
        // By default the band is one point high across the full width. setLayout replaces both
        // dimensions.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public PDFLineSeparatorView setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public PDFLineSeparatorView setLayout(LinearLayout.LayoutParams layoutParams) {
        applyLayout(layoutParams);
        return this;
    }
}
