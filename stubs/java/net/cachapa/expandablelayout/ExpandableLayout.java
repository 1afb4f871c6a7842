// Stand-in for the ExpandableLayout library (net.cachapa.expandablelayout), which no registry serves
// here. A FrameLayout whose measured height follows its expansion: expanded it shows its children at
// full height, collapsed it takes no height. A change made while attached to a window ends on the next
// frame, as an animation would, and the listener hears the end fraction (0 or 1) and the end state.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private float expansion;
    private int state = State.COLLAPSED;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void setExpanded(boolean expand) {
        if (expand == isExpanded()) {
            return;
        }
        final float target = expand ? 1f : 0f;
        if (!isAttachedToWindow()) {
            setExpansion(target);
            return;
        }
        state = expand ? State.EXPANDING : State.COLLAPSING;
        post(() -> {
            if (state == (target == 1f ? State.EXPANDING : State.COLLAPSING)) {
                setExpansion(target);
            }
        });
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void setExpansion(float value) {
        expansion = value;
        state = value == 0f ? State.COLLAPSED : State.EXPANDED;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
