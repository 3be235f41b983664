package com.welvenex.profile

import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream

/**
 * Test helper: Robolectric has no PDF writer behind PdfDocument, so its native side is answered here.
 * Pages are drawn on a plain canvas; the file gets a PDF header and one line per page with its size.
 */
@Implements(PdfDocument::class)
class PdfDocumentShadow {
    @RealObject
    private lateinit var document: PdfDocument

    @Implementation
    protected fun nativeCreateDocument(): Long = 1L

    @Implementation
    protected fun nativeFinishPage(document: Long) {}

    @Implementation
    protected fun nativeWriteTo(handle: Long, out: OutputStream, chunk: ByteArray) {
        // Only one line per page with its size is written, so tests can check page count and size
        // but not content.
        out.write(("%PDF-1.4\n" + document.pages.joinToString("") { "%page ${it.pageWidth}x${it.pageHeight}\n" }).toByteArray())
    }

    @Implementation
    protected fun nativeClose(document: Long) {}

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long =
            Canvas().nativeCanvasWrapper
    }
}
