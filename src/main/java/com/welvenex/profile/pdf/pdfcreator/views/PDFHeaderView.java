/*
 * Header band for a page: a vertical LinearLayout that matches the content width and wraps the
 * height of its children. buildPages places it above the body on every page.
 */
package com.welvenex.profile.pdf.pdfcreator.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFView;

/**
 * The band at the top of each page, above the body.
 */
public class PDFHeaderView extends PDFView {

    public PDFHeaderView(Context context) {
        super(new LinearLayout(context));
        ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
