package com.welvenex.profile.pdf.pdfcreator.views.basic;

import android.view.View;
import android.widget.LinearLayout;

/**
 * One element of a PDF page: wraps the Android view that is measured, laid out and drawn onto the
 * page. Sizes are in PDF points (1/72 inch), the unit of the page canvas.
 */
public abstract class PDFView {

    /**
     * This one view is measured, added to a page and drawn. Since it can have only one parent, a
     * PDFView can appear on one page only.
     */
    protected final View view;

    protected PDFView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    protected void applyLayout(LinearLayout.LayoutParams layoutParams) {
        view.setLayoutParams(layoutParams);
    }
}
