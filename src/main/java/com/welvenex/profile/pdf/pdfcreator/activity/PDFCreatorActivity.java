/*
 * Turns the views a subclass supplies into a PDF of A4 pages. createPDF asks buildPages for
 * laid-out page views, then PDFUtil draws each one onto its own page, writes the file and reports
 * the result to the listener. buildPages asks for a header and a footer for each page index, then
 * fills the space between them with body views in order until the next view would overflow. Each
 * page is a white vertical LinearLayout: header, weighted body, footer. This layout is measured
 * and laid out at exactly the page size before it is drawn.
 */
package com.welvenex.profile.pdf.pdfcreator.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;

import com.welvenex.profile.databinding.ActivityProfileBinding;
import com.welvenex.profile.pdf.pdfcreator.utils.PDFUtil;
import com.welvenex.profile.pdf.pdfcreator.views.PDFBody;
import com.welvenex.profile.pdf.pdfcreator.views.PDFFooterView;
import com.welvenex.profile.pdf.pdfcreator.views.PDFHeaderView;
import com.welvenex.profile.pdf.pdfcreator.views.basic.PDFView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Host activity that can turn the views its subclass supplies into a PDF file: each A4 page gets
 * its own header and footer, and the body views fill the pages in order, a view that does not fit
 * starting the next page.
 */
public abstract class PDFCreatorActivity extends AppCompatActivity {

    /** A4 in PDF points. */
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 842;
    /**
     * Inset on all four sides, so the content width is 595 - 2 * 32 = 531 points.
     */
    private static final int PAGE_MARGIN = 32;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityProfileBinding.inflate(getLayoutInflater()).getRoot());
    }

    protected abstract PDFHeaderView getHeaderView(int forPage);

    protected abstract PDFFooterView getFooterView(int forPage);

    protected abstract PDFBody getBodyViews();

    protected abstract void onNextClicked(File savedPDFFile);

    /**
     * Writes the document to fileName.pdf in the app's files folder and reports the file, or the
     * failure, to the listener.
     */
    public void createPDF(String fileName, PDFUtil.PDFUtilListener listener) {
        // A fileName of "report" gives report.pdf in getFilesDir().
        File savedPDFFile = new File(getFilesDir(), fileName + ".pdf");
        try {
            // Any exception from building or writing the pages goes to pdfGenerationFailure,
            // including one thrown by the subclass getters. Success is reported only after the
            // file has been written.
            PDFUtil.generatePDFFromViews(savedPDFFile, buildPages(), PAGE_WIDTH, PAGE_HEIGHT);
        } catch (Exception exception) {
            listener.pdfGenerationFailure(exception);
            return;
        }
        listener.pdfGenerationSuccess(savedPDFFile);
    }

    @VisibleForTesting
    List<View> buildPages() {
        PDFBody body = getBodyViews();
        // With no body, the do-while below still runs once and yields a single page that has only
        // a header and a footer.
        List<PDFView> bodyViews = body == null ? Collections.<PDFView>emptyList() : body.getChildViewList();
        int contentWidth = PAGE_WIDTH - 2 * PAGE_MARGIN;
        List<View> pages = new ArrayList<>();
        int next = 0;
        do {
            // The header and footer are requested anew for each page index, counting from 0. A
            // view that is already in an earlier page cannot be added to a second parent.
            View header = getHeaderView(pages.size()).getView();
            View footer = getFooterView(pages.size()).getView();
            // The body gets what the margins, header and footer leave. A 60-point header and a
            // 40-point footer give 842 - 64 - 60 - 40 = 678 points.
            int bodyHeight = PAGE_HEIGHT - 2 * PAGE_MARGIN
                    - measuredHeight(header, contentWidth) - measuredHeight(footer, contentWidth);

            LinearLayout pageBody = new LinearLayout(this);
            pageBody.setOrientation(LinearLayout.VERTICAL);
            // Height 0 with weight 1 makes the body take all the room between header and footer,
            // which pushes the footer to the bottom margin.
            pageBody.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            while (next < bodyViews.size()) {
                View view = bodyViews.get(next).getView();
                pageBody.addView(view);
                // A view too tall for an empty page still gets a page of its own.
                if (pageBody.getChildCount() > 1 && measuredHeight(pageBody, contentWidth) > bodyHeight) {
                    // next is not advanced, so the view that overflowed opens the following page.
                    pageBody.removeView(view);
                    break;
                }
                next++;
            }

            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setBackgroundColor(Color.WHITE);
            page.setPadding(PAGE_MARGIN, PAGE_MARGIN, PAGE_MARGIN, PAGE_MARGIN);
            page.addView(header);
            page.addView(pageBody);
            page.addView(footer);
            // Measured at exactly the page size, so the weighted body fills the exact remainder
            // before layout places the children for drawing.
            page.measure(View.MeasureSpec.makeMeasureSpec(PAGE_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(PAGE_HEIGHT, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
            pages.add(page);
        } while (next < bodyViews.size());
        return pages;
    }

    /**
     * The width is fixed and the height is unconstrained, so the result is the natural height of
     * the view at the content width.
     */
    private static int measuredHeight(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
