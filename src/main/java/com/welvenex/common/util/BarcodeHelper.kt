/*
 * Renders a string as a PDF417 barcode bitmap with the ZXing writer. The public entry encodes the
 * data into a bit matrix, with a margin hint if one is given. It then paints each set module in
 * the foreground color and each clear one in the background color. An encoding failure reaches the
 * caller as a null bitmap, not as an exception.
 */
package com.welvenex.common.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.pdf417.PDF417Writer
import java.util.EnumMap

class BarcodeHelper {

    companion object {

        /**
         * Returns null when encoding fails. The bitmap's size comes from the returned matrix's
         * width and height, which are read after encoding and not taken straight from these
         * arguments.
         */
        fun createPDF417BarcodeBitmap(
            data: String,
            width: Int,
            height: Int,
            margin: Int?,
            backgroundColor: Int = Color.WHITE,
            foregroundColor: Int = Color.BLACK
        ): Bitmap? {
            return createPDF417BarcodeMatrix(data, width, height, margin).toBitmap(
                backgroundColor,
                foregroundColor
            )
        }

        private fun createPDF417BarcodeMatrix(
            data: String?,
            width: Int,
            height: Int,
            margin: Int?
        ): BitMatrix? {
            if (data == null) {
                return null
            }

            // A null margin gives null hints, so the branch below calls the encode overload that
            // takes no hints.
            val hints: MutableMap<EncodeHintType, Any>? = margin?.let { margin ->
                EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                    put(EncodeHintType.MARGIN, margin)
                }
            }

            return try {
                if (hints != null) {
                    PDF417Writer().encode(
                        data,
                        BarcodeFormat.PDF_417,
                        width,
                        height,
                        hints
                    )
                } else {
                    PDF417Writer().encode(
                        data,
                        BarcodeFormat.PDF_417,
                        width,
                        height
                    )
                }
            } catch (e: WriterException) {
                // WriterException is caught here and reaches callers only as a null matrix, and so
                // as a null bitmap.
                null
            }
        }

        private fun BitMatrix?.toBitmap(
            backgroundColor: Int,
            foregroundColor: Int
        ): Bitmap? {
            val height = this?.height
            val width = this?.width
            // Height and width are read through safe calls, so this null check also lets
            // createBitmap receive them as non-null values.
            if (this == null || height == null || width == null) {
                return null
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(
                        x,
                        y,
                        if (this.get(x, y)) foregroundColor else backgroundColor
                    )
                }
            }

            return bitmap
        }
    }
}
