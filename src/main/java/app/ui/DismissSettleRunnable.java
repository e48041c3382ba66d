package app.ui;

import B3.g_2;

import R.C_2;
import R.V_2;

import Z.d_2;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import m0.k_2;
import m0.s_2;

import n5.i_2;

// Runnable shared by two uses, selected by kind: kind 0 keeps a swiped view
// settling and notifies the dismiss listener when done, any other kind hands
// an event to a registry once.
public final class DismissSettleRunnable implements Runnable {

    public final int kind;
    public final Object behavior;
    public final Object view;
    public boolean dispatched;

    /**
     * dispatched here means the listener is told of a dismissal once settling ends.
     */
    public DismissSettleRunnable(SwipeDismissBehavior behavior, View view, boolean dispatched) {
        this.kind = 0;
        this.behavior = behavior;
        this.view = view;
        this.dispatched = dispatched;
    }

    public DismissSettleRunnable(s_2 registry, k_2 event) {
        this.kind = 1;
        i_2.f("registry", registry);
        i_2.f("event", event);
        // Fields are reused crosswise: view holds the registry and behavior holds the event.
        this.view = registry;
        this.behavior = event;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                View view = (View) this.view;
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.behavior;
                d_2 dragHelper = behavior.a;
                if (dragHelper != null && dragHelper.f()) {
                    // still settling, run again on the next frame
                    WeakHashMap viewMap = V_2.a;
                    C_2.m(view, this);
                } else if (dispatched) {
                    g_2 listener = behavior.b;
                    if (listener != null) {
                        listener.t(view);
                    }
                }
                break;
            }
            default: {
                // The flag sends the event to the registry at most once even if run repeats.
                if (!dispatched) {
                    k_2 event = (k_2) this.behavior;
                    ((s_2) this.view).d(event);
                    dispatched = true;
                }
                break;
            }
        }
    }
}
