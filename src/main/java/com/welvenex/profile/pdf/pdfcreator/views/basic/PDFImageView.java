/*
 * Wraps an ImageView so that it can be placed on a PDF page. getView is narrowed to ImageView, and
 * each setter returns this so calls can be chained. The constructor sets no layout params, so
 * setLayout is where the image gets its size within its parent layout.
 */
package com.welvenex.profile.pdf.pdfcreator.views.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A bitmap on a PDF page, sized by its layout.
 */
public class PDFImageView extends PDFView {

    public PDFImageView(Context context) {
        super(new ImageView(context));
    }

    @Override
    public ImageView getView() {
        return (ImageView) view;
    }

    public PDFImageView setImageScale(ImageView.ScaleType scaleType) {
        getView().setScaleType(scaleType);
        return this;
    }

    public PDFImageView setImageBitmap(Bitmap bitmap) {
        getView().setImageBitmap(bitmap);
        return this;
    }

    public PDFImageView setLayout(LinearLayout.LayoutParams layoutParams) {
        applyLayout(layoutParams);
        return this;
    }
}
