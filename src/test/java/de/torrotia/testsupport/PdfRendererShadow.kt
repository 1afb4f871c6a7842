// Stand-in for android.graphics.pdf.PdfRenderer, the platform's PDF renderer, which Robolectric does
// not shadow (its pdfium part is native): a plain renderer with the members the app calls. It reads the
// real document through Apache PDFBox (its page count and page sizes) and draws each page plain: a
// white page of that size. Registered with @Config(shadows = [PdfRendererShadow::class,
// PdfRendererShadow.Page::class]) by the start and the tests that import PDFs.
package de.torrotia.testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfRenderer::class)
class PdfRendererShadow {

    @RealObject
    private lateinit var renderer: PdfRenderer
    private lateinit var input: ParcelFileDescriptor

    /** Each page's width and height in points, as shown (its rotation applied). */
    private lateinit var pageSizes: List<Pair<Int, Int>>

    /** Reads the document; one that is no PDF fails with an IOException, as on a device. The renderer owns [input]. */
    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        pageSizes = Loader.loadPDF(FileInputStream(input.fileDescriptor).readAllBytes()).use { document ->
            document.pages.map { page ->
                val box = page.cropBox
                if (page.rotation % 180 == 0) box.width.toInt() to box.height.toInt() else box.height.toInt() to box.width.toInt()
            }
        }
    }

    @Implementation
    fun getPageCount(): Int = pageSizes.size

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, renderer), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation
    fun close() = input.close()

    @Implements(PdfRenderer.Page::class)
    class Page {
        private var width = 0
        private var height = 0

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {
            val size = Shadow.extract<PdfRendererShadow>(renderer).pageSizes[index]
            width = size.first
            height = size.second
        }

        @Implementation
        fun getWidth(): Int = width

        @Implementation
        fun getHeight(): Int = height

        /** Draws the page white: over the whole bitmap, or where [transform] maps it; within [clip] if one is given. */
        @Implementation
        fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, renderMode: Int) {
            val page = RectF(0f, 0f, destination.width.toFloat(), destination.height.toFloat())
            transform?.mapRect(page.apply { set(0f, 0f, width.toFloat(), height.toFloat()) })
            val canvas = Canvas(destination)
            clip?.let(canvas::clipRect)
            canvas.drawRect(page, Paint().apply { color = Color.WHITE })
        }

        @Implementation
        fun close() {
        }
    }
}
