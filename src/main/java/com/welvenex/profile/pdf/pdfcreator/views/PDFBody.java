package com.welvenex.profile.pdf.pdfcreator.views;

import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFView;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of the document, top to bottom; the creator spreads it over as many pages as it needs.
 */
public class PDFBody {

    private final List<PDFView> childViewList = new ArrayList<>();

    /**
     * Returns itself so calls can be chained. The order of adding is the order on the pages.
     */
    public PDFBody addView(PDFView view) {
        childViewList.add(view);
        return this;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<PDFView> getChildViewList() {
        return childViewList;
    }
}
