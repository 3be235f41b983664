package com.welvenex.profile.pdf.pdfcreator.utils;

import android.graphics.pdf.PdfDocument;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Writes laid-out page views into a PDF file, one view per page.
 */
public final class PDFUtil {

    private PDFUtil() {
    }

    /**
     * Each page view must already be measured and laid out at the page size.
     */
    public static void generatePDFFromViews(File savedPDFFile, List<View> pages, int pageWidth, int pageHeight)
            throws IOException {
        PdfDocument pdfDocument = new PdfDocument();
        try {
            for (int index = 0; index < pages.size(); index++) {
                // Page numbers in the document are one-based.
                PdfDocument.Page page = pdfDocument.startPage(
                        new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, index + 1).create());
                pages.get(index).draw(page.getCanvas());
                pdfDocument.finishPage(page);
            }
            // The file is opened only after every page is finished. A failure while drawing a page
            // leaves any existing file untouched.
            try (FileOutputStream outputStream = new FileOutputStream(savedPDFFile)) {
                pdfDocument.writeTo(outputStream);
            }
        } finally {
            // Closing in finally releases the document on success and on failure.
            pdfDocument.close();
        }
    }

    public interface PDFUtilListener {
        void pdfGenerationSuccess(File savedPDFFile);

        void pdfGenerationFailure(Exception exception);
    }
}
