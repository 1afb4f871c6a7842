// Stand-in for pdfium-android's document (com.github.mhiew:pdfium-android), part of the plain PDF
// renderer in PdfiumCore: it holds the document's page sizes, read once when it is opened.
package com.shockwave.pdfium;

import android.graphics.RectF;

public class PdfDocument {
    /** Each page's width and height in points (1/72 inch), as shown (its rotation applied). */
    final float[][] pageSizes;

    PdfDocument(float[][] pageSizes) {
        this.pageSizes = pageSizes;
    }

    /** A link on a page: where it sits and where it leads (a page of the document or a URI). */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
