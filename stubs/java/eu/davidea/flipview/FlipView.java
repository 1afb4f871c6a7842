// Stand-in for FlipView (eu.davidea.flipview), whose served build targets a newer Java than this
// machine's. A FrameLayout holding a front and a rear child, inflated from the layouts that the view's
// frontLayout and rearLayout attributes name (by default flipview_front and flipview_rear); a flip
// shows the rear or the front at once, without animation.
package eu.davidea.flipview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class FlipView extends FrameLayout {

    private final View frontLayout;
    private final View rearLayout;
    private boolean flipped;

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontLayout = inflateChild(attrs, "frontLayout", "flipview_front");
        rearLayout = inflateChild(attrs, "rearLayout", "flipview_rear");
        rearLayout.setVisibility(GONE);
    }

    private View inflateChild(AttributeSet attrs, String attrName, String defaultLayout) {
        String pkg = getContext().getPackageName();
        int layout = getResources().getIdentifier(defaultLayout, "layout", pkg);
        int attr = getResources().getIdentifier(attrName, "attr", pkg);
        if (attrs != null && attr != 0) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {attr});
            layout = a.getResourceId(0, layout);
            a.recycle();
        }
        View child = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(child);
        return child;
    }

    public View getFrontLayout() {
        return frontLayout;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void flip(boolean showRear) {
        flipSilently(showRear);
    }

    public void flipSilently(boolean showRear) {
        flipped = showRear;
        frontLayout.setVisibility(showRear ? GONE : VISIBLE);
        rearLayout.setVisibility(showRear ? VISIBLE : GONE);
    }
}
