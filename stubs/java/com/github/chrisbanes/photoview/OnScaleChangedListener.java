// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry serves here:
// told of each pinch step on a PhotoView.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
