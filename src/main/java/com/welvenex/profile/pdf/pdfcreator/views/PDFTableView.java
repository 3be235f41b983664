/*
 * Builds a table as a vertical LinearLayout of row layouts. The constructor adds the header row,
 * then the first row. Each cell is given zero width and a weight, so a row splits its width
 * between cells in proportion to their weights. addToRow gives each cell weight 1, which makes the
 * columns equal. setRequiredColumnWidth later rewrites the params of every cell in the rows it
 * finds.
 */
package com.welvenex.profile.pdf.pdfcreator.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFTextView;
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFView;

/**
 * A header row above one or more rows of cells; the columns share the page width in the
 * proportions given to setRequiredColumnWidth, or equally when none are given.
 */
public class PDFTableView extends PDFView {

    private final LinearLayout tableLayout;

    public PDFTableView(Context context, PDFTableRowView headerRow, PDFTableRowView firstRow) {
        super(new LinearLayout(context));
        // Holds the wrapped view already cast, so the rows can be walked without casting again.
        tableLayout = (LinearLayout) view;
        tableLayout.setOrientation(LinearLayout.VERTICAL);
        tableLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tableLayout.addView(headerRow.getView());
        tableLayout.addView(firstRow.getView());
    }

    /**
     * The values are relative weights, not points. {2, 1} on a two-column table gives two thirds
     * of the width to the first column and one third to the second.
     */
    public PDFTableView setRequiredColumnWidth(int[] columnWidths) {
        // Only rows already in the table are changed; each cell's earlier layout params are
        // replaced.
        for (int row = 0; row < tableLayout.getChildCount(); row++) {
            LinearLayout rowLayout = (LinearLayout) tableLayout.getChildAt(row);
            for (int column = 0; column < rowLayout.getChildCount(); column++) {
                // A column beyond the end of the array gets weight 0 and width 0, so it takes no
                // space in the row.
                float weight = column < columnWidths.length ? columnWidths[column] : 0f;
                rowLayout.getChildAt(column).setLayoutParams(new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
            }
        }
        return this;
    }

    /**
     * One row of cells, left to right.
     */
    public static class PDFTableRowView extends PDFView {

        public PDFTableRowView(Context context) {
            super(new LinearLayout(context));
            ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Weight 1 with zero width gives equal columns until setRequiredColumnWidth changes the
         * weights. The layout params the cell had before are overwritten.
         */
        public PDFTableRowView addToRow(PDFTextView cell) {
            cell.getView().setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            ((LinearLayout) view).addView(cell.getView());
            return this;
        }
    }
}
