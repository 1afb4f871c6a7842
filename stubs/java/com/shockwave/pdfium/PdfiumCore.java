// Stand-in for pdfium-android's PdfiumCore (com.github.mhiew:pdfium-android), whose native pdfium
// library can't load on the JVM: a plain PDF renderer with the members that the PDF viewer
// (com.github.barteksc.pdfviewer.PDFView) reaches. It reads the real document through Apache PDFBox
// (its page count and page sizes) and draws each page plain: a white page of that size, no content
// and so no links. app/pom.xml puts `stubs` before the merged AAR jar, so these classes take the
// served ones' place.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.shockwave.pdfium.util.Size;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfiumCore {
    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        try (PDDocument document = Loader.loadPDF(data, password == null ? "" : password)) {
            float[][] sizes = new float[document.getNumberOfPages()][];
            for (int i = 0; i < sizes.length; i++) {
                PDPage page = document.getPage(i);
                PDRectangle box = page.getCropBox();
                boolean turned = page.getRotation() % 180 != 0;
                sizes[i] = turned ? new float[] {box.getHeight(), box.getWidth()} : new float[] {box.getWidth(), box.getHeight()};
            }
            return new PdfDocument(sizes);
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.length;
    }

    /** Nothing to load for a plain page: its index stands for it. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** The page's size in pixels at the display's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = doc.pageSizes[index];
        return new Size(Math.round(points[0] * mCurrentDpi / 72f), Math.round(points[1] * mCurrentDpi / 72f));
    }

    /** Draws the page, scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap: plain white. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, white);
    }

    public void closeDocument(PdfDocument doc) {
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }
}
