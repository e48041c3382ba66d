/*
 * Drives a sideways swipe-to-dismiss through the SwipeDismissBehavior it was given. o starts a
 * drag by recording the pointer and the child's left edge in startX. d, q and r all measure from
 * startX, so o must run before them. d clamps the position, q fades the view, and r chooses where
 * it settles and whether that counts as a dismissal.
 */
package app.ui;

import B3.g_2;
import B3.j;

import R.C_2;
import R.D_2;
import R.V_2;

import V0.i_2;

import V3.l0_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

// Drag callback that lets a SwipeDismissBehavior slide its view sideways, fades it
// with the drag distance and dismisses it when it is released far or fast enough.
public final class SwipeDismissDragCallback extends l0_2 {

    /**
     * A value of -1 means no pointer holds the view; o sets it and r clears it, which lets y
     * accept any pointer again.
     */
    public int activePointerId;

    public final SwipeDismissBehavior behavior;

    /**
     * Holds the child's left edge at drag start and is the zero point for clamping, fading and
     * settling.
     */
    public int startX;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    // Clamps the horizontal position to the directions the behavior allows
    @Override
    public final int d(View child, int left) {
        boolean rtl;
        WeakHashMap viewMap = V_2.a;
        // A D_2.d result of 1 is treated as right-to-left, which mirrors the allowed range.
        if (D_2.d(child) == 1) {
            rtl = true;
        } else {
            rtl = false;
        }
        int min;
        // starts as the swipe direction, then holds the upper bound
        int max = behavior.e;
        // Example with startX 0 and width 300: left-to-right with e 0 gives [0, 300], e 1 gives
        // [-300, 0], and any other value gives [-300, 300]. Right-to-left swaps the first two.
        if (max == 0) {
            if (rtl) {
                min = startX - child.getWidth();
                max = startX;
            } else {
                min = startX;
                max = child.getWidth() + startX;
            }
        } else if (max != 1) {
            min = startX - child.getWidth();
            max = startX + child.getWidth();
        } else if (rtl) {
            min = startX;
            max = child.getWidth() + startX;
        } else {
            min = startX - child.getWidth();
            max = startX;
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int e(View child, int top) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final int m(View child) {
        return child.getWidth();
    }

    @Override
    public final void o(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        startX = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // behavior.d is true only while the parent is being asked to stop intercepting
            // touches.
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public final void p(int state) {
        g_2 listener = behavior.b;
        if (listener != null) {
            j i = (j) listener.e;
            // State 0 passes i.s to u, states 1 and 2 pass it to s, and any other state does
            // nothing.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    i_2.l().s(i.s);
                }
            } else {
                i_2.l().u(i.s);
            }
        }
    }

    // Fades the view out between the start and end swipe distances
    @Override
    public final void q(View child, int left, int dy) {
        float width = child.getWidth();
        SwipeDismissBehavior behavior2 = behavior;
        float startDistance = width * behavior2.f;
        float endDistance = child.getWidth() * behavior2.g;
        // Example with width 200, f 0.1 and g 0.6: the fade runs from 20 to 120 pixels, so a
        // distance of 70 gives alpha 0.5.
        float distance = Math.abs(left - startX);
        if (distance <= startDistance) {
            child.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            child.setAlpha(0.0f);
        } else {
            float width2 = (distance - startDistance) / (endDistance - startDistance); // progress in [0,1]
            float alpha = 1.0f - width2;
            child.setAlpha(Math.min(Math.max(0.0f, alpha), 1.0f));
        }
    }

    // Settles the view back in place or off screen, depending on velocity and distance
    @Override
    public final void r(View child, float xvel, float yvel) {
        int targetLeft;
        boolean dismiss = false;
        activePointerId = -1;
        int width = child.getWidth();
        SwipeDismissBehavior behavior2 = behavior;
        if (xvel != 0.0f) {
            WeakHashMap viewMap = V_2.a;
            boolean rtl = D_2.d(child) == 1;
            int direction = behavior2.e;
            // On a fling, direction 2 always dismisses. Direction 0 dismisses on positive velocity
            // in left-to-right and on negative velocity in right-to-left, and direction 1 does the
            // reverse.
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                if (!rtl) {
                    dismiss = xvel > 0.0f;
                } else {
                    dismiss = xvel < 0.0f;
                }
            } else if (direction == 1) {
                if (!rtl) {
                    dismiss = xvel < 0.0f;
                } else {
                    dismiss = xvel > 0.0f;
                }
            }
            if (!dismiss) {
                targetLeft = startX;
            } else {
                // A dismissed view moves one full width to the left on negative velocity;
                // otherwise it moves toward the side it already sits on.
                if (xvel < 0.0f) {
                    targetLeft = startX - width;
                } else if (child.getLeft() >= startX) {
                    targetLeft = startX + width;
                } else {
                    targetLeft = startX - width;
                }
                dismiss = true;
            }
        } else {
            int offset = child.getLeft() - startX;
            // Without velocity the view must be dragged at least half its width, so a width of 300
            // needs an offset of 150.
            int round = Math.round(child.getWidth() * 0.5f);
            if (Math.abs(offset) >= round) {
                if (xvel < 0.0f) {
                    targetLeft = startX - width;
                } else if (child.getLeft() >= startX) {
                    targetLeft = startX + width;
                } else {
                    targetLeft = startX - width;
                }
                dismiss = true;
            } else {
                targetLeft = startX;
                dismiss = false;
            }
        }

        // If o accepts the target, a DismissSettleRunnable repeats while behavior.a.f() holds and
        // then reports the dismissal; otherwise the listener hears at once.
        if (behavior2.a.o(targetLeft, child.getTop())) {
            DismissSettleRunnable settleRunnable = new DismissSettleRunnable(behavior2, child, dismiss);
            WeakHashMap viewMap = V_2.a;
            C_2.m(child, settleRunnable);
        } else if (dismiss) {
            g_2 listener = behavior2.b;
            if (listener != null) {
                listener.t(child);
            }
        }
    }

    @Override
    public final boolean y(View child, int pointerId) {
        int i = activePointerId;
        // Capture needs no active pointer or the same pointer, and behavior.v must also accept the
        // child.
        return (i == -1 || i == pointerId) && behavior.v(child);
    }
}
