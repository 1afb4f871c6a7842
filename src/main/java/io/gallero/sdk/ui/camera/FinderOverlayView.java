/*
 * Every setter that changes the finder's geometry (aspect ratios, insets, placeholders, preview
 * size), and every size change, posts updateOverlay. updateOverlay recomputes the four overlay
 * paddings so that the finder is centred, rebuilds finderRect and the even-odd overlayPath from
 * them, lays out the placeholder views around that rect and invalidates. onDraw then only fills
 * the path and strokes the rect. Because updateOverlay overwrites the padding fields, a padding
 * set through its setter lasts only until the next update.
 */
package io.gallero.sdk.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

import io.gallero.sdk.AspectRatio;
import io.gallero.sdk.camera.CameraPreviewMode;
import io.gallero.sdk.camera.IFinderView;
import kotlin.Pair;

/**
 * Dims the camera preview outside a finder rectangle of the required aspect ratio and outlines the
 * finder. The finder sits inside the view less its overlay paddings; placeholder views can be shown
 * above, below and inside it.
 */
public class FinderOverlayView extends FrameLayout implements IFinderView {

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the full view rectangle plus the rounded finder rectangle. Filling it with the
     * even-odd rule dims only the area outside the finder.
     */
    private final Path overlayPath = new Path();
    private final RectF finderRect = new RectF();
    private float cornerRadius = 0f;
    private final List<AspectRatio> requiredAspectRatios = new ArrayList<>();

    private View topPlaceholder;
    private View bottomPlaceholder;
    private View finderPlaceholder;

    /**
     * The distances from each view edge to the finder. updateOverlay recomputes them, and
     * updateFinderRect reads them.
     */
    private int overlayLeftPadding;
    private int overlayTopPadding;
    private int overlayRightPadding;
    private int overlayBottomPadding;

    /** Space kept between the view's edges and the finder. */
    protected Insets finderInsets = Insets.NONE;
    /** Space the system bars take; the finder keeps clear of it. */
    protected Insets safeAreaInsets = Insets.NONE;
    /** finderInsets and safeAreaInsets added together. */
    protected Insets sumInsets = Insets.NONE;
    /** A fixed finder height in pixels, or null to derive it from the width. */
    protected Integer fixedFinderHeightInPx = null;
    /** The finder width in pixels, set when the finder rect is rebuilt. */
    protected int fixedFinderWidthInPx = 0;

    /**
     * Both values are 0 until setPreviewSize is called. calculateFinderViewSize uses them only
     * when both are positive.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * setWillNotDraw(false) is needed because a FrameLayout otherwise skips onDraw. The overlay
     * starts as black at alpha 0x80 out of 0xFF, and the outline as a white 4-pixel stroke.
     */
    public FinderOverlayView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        overlayPaint.setColor(Color.argb(0x80, 0, 0, 0));
        overlayPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4f);
    }

    public int getOverlayLeftPadding() {
        return overlayLeftPadding;
    }

    /**
     * These padding setters neither recompute nor redraw, and the next updateOverlay replaces the
     * values they set.
     */
    public void setOverlayLeftPadding(int padding) {
        overlayLeftPadding = padding;
    }

    public int getOverlayTopPadding() {
        return overlayTopPadding;
    }

    public void setOverlayTopPadding(int padding) {
        overlayTopPadding = padding;
    }

    public int getOverlayRightPadding() {
        return overlayRightPadding;
    }

    public void setOverlayRightPadding(int padding) {
        overlayRightPadding = padding;
    }

    public int getOverlayBottomPadding() {
        return overlayBottomPadding;
    }

    public void setOverlayBottomPadding(int padding) {
        overlayBottomPadding = padding;
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * The stroke picks up the new radius on the next draw, but the hole in overlayPath keeps the
     * old radius until updateOverlay rebuilds it.
     */
    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    /**
     * The list is copied, so later changes to the caller's list do not affect the finder. The
     * update is posted so that it runs on the UI thread after any pending layout.
     */
    public void setRequiredAspectRatios(@NonNull List<AspectRatio> aspectRatios) {
        requiredAspectRatios.clear();
        requiredAspectRatios.addAll(aspectRatios);
        post(this::updateOverlay);
    }

    @Nullable
    protected List<AspectRatio> getRequiredAspectRatiosInternal() {
        // An empty list becomes null, and calculateOverlayInsets then uses the free area's own
        // width-to-height ratio, so the finder fills that area.
        return requiredAspectRatios.isEmpty() ? null : requiredAspectRatios;
    }

    public void setTopPlaceholder(@NonNull View view) {
        topPlaceholder = replacePlaceholder(topPlaceholder, view);
    }

    public void setBottomPlaceholder(@NonNull View view) {
        bottomPlaceholder = replacePlaceholder(bottomPlaceholder, view);
    }

    public void setFinderPlaceholder(@NonNull View view) {
        finderPlaceholder = replacePlaceholder(finderPlaceholder, view);
    }

    /**
     * The old view is removed first, so only one view per slot stays attached. The new view's real
     * position comes from updateFinderViews in the posted update.
     */
    private View replacePlaceholder(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        post(this::updateOverlay);
        return view;
    }

    public void setFinderInsets(@NonNull Insets insets) {
        finderInsets = insets;
        // Both inset setters recompute sumInsets, so it always equals finderInsets plus
        // safeAreaInsets.
        sumInsets = Insets.add(finderInsets, safeAreaInsets);
        post(this::updateOverlay);
    }

    public void setSafeAreaInsets(@NonNull Insets insets) {
        safeAreaInsets = insets;
        sumInsets = Insets.add(finderInsets, safeAreaInsets);
        post(this::updateOverlay);
    }

    /** A null side keeps its current inset. */
    public void setFinderPadding(@Nullable Integer left, @Nullable Integer top, @Nullable Integer right, @Nullable Integer bottom) {
        // For example, with insets of (8, 8, 8, 8), setFinderPadding(null, 20, null, null) gives
        // (8, 20, 8, 8).
        setFinderInsets(Insets.of(left != null ? left : finderInsets.left, top != null ? top : finderInsets.top,
                right != null ? right : finderInsets.right, bottom != null ? bottom : finderInsets.bottom));
    }

    /** The size of the camera preview the finder is laid over. */
    public void setPreviewSize(int width, int height, @NonNull CameraPreviewMode previewMode) {
        previewWidth = width;
        previewHeight = height;
        post(this::updateOverlay);
    }

    @Override
    public void updateFinder(int containerWidth, int containerHeight, @NonNull CameraPreviewMode cameraPreviewMode) {
        // The container size is stored as the preview size.
        setPreviewSize(containerWidth, containerHeight, cameraPreviewMode);
    }

    /** The area the finder can take: the preview size where known, else this view's size. */
    protected Pair<Integer, Integer> calculateFinderViewSize() {
        // For example, a 1080x1920 view over a 1080x1440 preview gives 1080x1440. If either
        // preview dimension is 0, the view's own measured size is returned.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (previewWidth > 0 && previewHeight > 0) {
            width = Math.min(width, previewWidth);
            height = Math.min(height, previewHeight);
        }
        return new Pair<>(width, height);
    }

    /** The paddings that centre a finder of the first required aspect ratio in the free area. */
    protected Insets calculateOverlayInsets() {
        // Worked example: a 1080x1920 view with 40-pixel insets on every side leaves 1000x1840. A
        // ratio of 2 gives a height of 500 and insets of (40, 710, 40, 710). A ratio of 0.5 wants
        // a height of 2000, which is capped to 1840 with a width of 920, giving (80, 40, 80, 40).
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int usableWidth = width - sumInsets.left - sumInsets.right;
        int usableHeight = height - sumInsets.top - sumInsets.bottom;
        // When the insets use up the whole view, as with a 0x0 view before measuring, sumInsets is
        // returned unchanged. The finder rect is then empty or negative, and nothing is drawn.
        if (usableWidth <= 0 || usableHeight <= 0) {
            return sumInsets;
        }
        List<AspectRatio> ratios = getRequiredAspectRatiosInternal();
        double ratio = ratios == null ? (double) usableWidth / usableHeight
                : ratios.get(0).getWidth() / ratios.get(0).getHeight();
        int finderWidth = usableWidth;
        // A positive fixed height wins over the ratio. It is still capped to the usable height
        // below, and the width then follows the ratio.
        int finderHeight = fixedFinderHeightInPx != null && fixedFinderHeightInPx > 0
                ? fixedFinderHeightInPx : (int) Math.round(finderWidth / ratio);
        if (finderHeight > usableHeight) {
            finderHeight = usableHeight;
            finderWidth = (int) Math.round(finderHeight * ratio);
        }
        // Integer division drops an odd leftover pixel, so the resulting finder rect can be one
        // pixel wider or taller than finderWidth or finderHeight.
        int horizontal = (usableWidth - finderWidth) / 2;
        int vertical = (usableHeight - finderHeight) / 2;
        return Insets.of(sumInsets.left + horizontal, sumInsets.top + vertical,
                sumInsets.right + horizontal, sumInsets.bottom + vertical);
    }

    /**
     * The order matters: updateFinderRect needs the new paddings, and updateFinderViews needs the
     * rebuilt finderRect.
     */
    protected void updateOverlay() {
        Insets insets = calculateOverlayInsets();
        overlayLeftPadding = insets.left;
        overlayTopPadding = insets.top;
        overlayRightPadding = insets.right;
        overlayBottomPadding = insets.bottom;
        updateFinderRect();
        updateFinderViews();
        invalidate();
    }

    protected void updateFinderRect() {
        finderRect.set(overlayLeftPadding, overlayTopPadding,
                getMeasuredWidth() - overlayRightPadding, getMeasuredHeight() - overlayBottomPadding);
        // Overlapping paddings give a negative rect width, which is clamped to 0 here.
        fixedFinderWidthInPx = Math.max(0, (int) finderRect.width());
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), Path.Direction.CW);
        overlayPath.addRoundRect(finderRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    /** Places the placeholders above, below and inside the finder. */
    protected void updateFinderViews() {
        if (topPlaceholder != null) {
            // The top band runs from the view's top to the finder's top, and the bottom band from
            // the finder's bottom to the view's bottom. place clamps a negative height to 0.
            place(topPlaceholder, 0, 0, (int) finderRect.top);
        }
        if (bottomPlaceholder != null) {
            place(bottomPlaceholder, 0, (int) finderRect.bottom, getMeasuredHeight() - (int) finderRect.bottom);
        }
        if (finderPlaceholder != null) {
            // The finder placeholder gets exactly the finder rect's size and position.
            LayoutParams params = new LayoutParams((int) finderRect.width(), (int) finderRect.height());
            params.leftMargin = (int) finderRect.left;
            params.topMargin = (int) finderRect.top;
            finderPlaceholder.setLayoutParams(params);
        }
    }

    private void place(View view, int left, int top, int height) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(0, height));
        params.leftMargin = left;
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Deferred like every other trigger, so updateOverlay runs after the current layout pass,
        // using the new measured size.
        post(this::updateOverlay);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // An empty rect means no update has produced a finder yet, or that the paddings exceed the
        // view, so no dimming is drawn at all.
        if (finderRect.isEmpty()) {
            return;
        }
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawRoundRect(finderRect, cornerRadius, cornerRadius, strokePaint);
    }
}
