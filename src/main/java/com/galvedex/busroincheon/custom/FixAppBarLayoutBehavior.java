/*
 * An AppBarLayout behavior that first lets the default nested-scroll handling run. Then, for
 * non-touch (fling) scrolls only, it stops the scroll once the bar cannot move further that way.
 * That happens when the bar is fully expanded at offset 0 while moving with a negative delta, or
 * fully collapsed at minus the total scroll range while moving with a positive delta.
 */
package com.galvedex.busroincheon.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * This constructor lets the behavior be named in a layout and built by CoordinatorLayout from
     * XML attributes.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Stop the non-touch (fling) scroll once the app bar has reached its limit.
            if ((dy < 0 && getTopAndBottomOffset() == 0) || (dy > 0 && getTopAndBottomOffset() == -child.getTotalScrollRange())) {
                // Example: with a total scroll range of 200, an offset of -200 and a dy of 30, the
                // bar is fully collapsed, so the fling is stopped.
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                        int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Stop the non-touch (fling) scroll once the app bar has reached its limit.
            if ((dyUnconsumed < 0 && getTopAndBottomOffset() == 0) || (dyUnconsumed > 0 && getTopAndBottomOffset() == -child.getTotalScrollRange())) {
                // This test uses dyUnconsumed, the part the target left over, so a leftover of -5
                // at offset 0 stops the fling.
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
