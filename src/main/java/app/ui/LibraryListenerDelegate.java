/*
 * Implements many small callback interfaces in one class; methods that switch on kind choose their
 * behaviour from it, and every method casts target to the object it works on. Menu events are
 * forwarded to a presenter's callback or scheduled on a handler, layout callbacks report child
 * edges including decoration insets and margins, a swipe callback throws a view sideways, and
 * bottom navigation selection builds navigation options and navigates. Other members clear a
 * preferences file, read a meta-data flag, send a session event or deliver an activity result to
 * the fragment that asked for it. The constructors set target from a copied map, a wrapped text
 * view, the application's meta-data or an app-id preferences file.
 */
package app.ui;

import E3.A_2;

import P5.l_2;

import R.D_2;
import R.V_2;

import S.B_2;

import Y5.r_2;

import app.flow.g_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import j0.K_2;
import j0.t_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import m5.p_2;

import o.G_2;
import o.e_2;
import o.f_2;
import o.k_2;
import o.m_2;
import o.o_2;
import o.y_2;

import p.J0_2;
import p.a0_2;
import p.j;

import p0.v_2;
import p0.x_2;
import p0.z_2;

import p2.d_2;

import s3.i_2;

import v0.F_2;
import v0.f0_2;

import x4.C_2;

// One class serving many small callbacks; kind selects which one an instance
// serves and target holds the object it works on.
/**
 * The members of ListenerDelegate that are library callbacks, kept beside it (menus, presenters,
 * layout managers, flows, the KingsChat SDK internals): nothing in the app builds them for these
 * uses, so they stay out of the build; the sign-in callback of the intro is in ListenerDelegate.
 */
public class LibraryListenerDelegate implements B_2, g_2, kingschat.sdk.LoginCallback, f.b_2, J0_2, y_2, a0_2, k_2, f0_2 {

    private final void ignoreMenu(m_2 menu) {}

    @Override
    public void a(m_2 menu, boolean closeAll) {
        // A G_2 menu has c(false) called on its k() result before the close is forwarded; other
        // menus go straight to the presenter's callback.
        if (menu instanceof G_2) {
            ((G_2) menu).C.k().c(false);
        }
        // The close is reported only when the presenter has a callback set.
        y_2 callback = ((j) target).h;
        if (callback != null) {
            callback.a(menu, closeAll);
        }
    }

    // Dismisses the view right away, off screen in the swipe direction
    @Override
    public boolean b(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        // v(view) decides whether this view may be dismissed; when it is false nothing moves and
        // false is returned.
        boolean canSwipe = behavior.v(view);
        int rtl = 0;
        if (canSwipe) {
            WeakHashMap viewMap = V_2.a;
            // A layout direction of 1 counts as right-to-left.
            if (D_2.d(view) == 1) {
                rtl = 1;
            }
            int direction = behavior.e;
            // Direction 0 in right-to-left or direction 1 in left-to-right moves the view left by
            // its width, and every other combination moves it right; for example, direction 1,
            // left-to-right and width 300 give an offset of -300.
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            // The view becomes fully transparent after moving, and then the behavior's listener,
            // if set, gets t(view).
            view.setAlpha(0.0F);
            B3.g_2 listener = behavior.b;
            if (listener != null) {
                listener.t(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void c(m_2 menu, MenuItem item) {
        ((o.g_2) target).i.removeCallbacksAndMessages(menu);
    }

    // Delivers an activity result to the fragment that started the request
    @Override
    public void d(Object resultObject) {
        f.a_2 result = (f.a_2) resultObject;
        K_2 fragmentManager = (K_2) target;
        // Takes the newest pending request; one early return covers no pending request, the other
        // a request whose fragment is gone.
        j0.G_2 request = (j0.G_2) fragmentManager.D.pollLast();
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = request.d;
        int requestCode = request.e;
        // Finds the fragment by the who string saved with the request, then passes it the request
        // code and the result's two fields.
        t_2 fragment = fragmentManager.c.g(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.x(requestCode, result.d, result.e);
    }

    // Posts the item's action 200 ms later, together with the following menu entry
    @Override
    public void e(m_2 menu, o_2 item) {
        o.g_2 menuHost = (o.g_2) target;
        Handler handler = menuHost.i;
        // Clears everything pending on the handler, with any token, so only the action posted
        // below remains.
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = menuHost.k;
        int size = entries.size();
        int index = 0;
        // Linear search for the entry whose b is this menu; when none matches, index becomes -1
        // and nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((f_2) entries.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        index++;
        // The entry after the match, or null when the match is last; for example, a match at index
        // 2 of 3 entries gives null.
        f_2 next = index < entries.size() ? (f_2) entries.get(index) : null;
        // Posted with menu as the token so that c() can cancel it, to run 200 ms after now on the
        // uptime clock.
        handler.postAtTime(new e_2(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void f(int value) {}

    @Override
    public int g() {
        F_2 layout = (F_2) target;
        return layout.n - layout.D();
    }

    @Override
    public int h(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (v0.G_2) view.getLayoutParams();
        // The left edge is pushed out by the decoration inset b.left and by the left margin; for
        // example, left 40, inset 8 and margin 12 give 20.
        return view.getLeft() - ((v0.G_2) view.getLayoutParams()).b.left - layoutParams.leftMargin;
    }

    @Override
    public boolean j(m_2 menu) {
        // The presenter's own menu f returns false at once; any other menu has its D.d stored in
        // presenter.B before the callback is asked.
        j presenter = (j) target;
        if (menu == presenter.f) {
            return false;
        }
        presenter.B = ((G_2) menu).D.d;
        y_2 callback = presenter.h;
        if (callback != null) {
            return callback.j(menu);
        }
        return false;
    }

    // Navigates to the destination of the selected bottom navigation item
    @Override
    public boolean k(m_2 menu, MenuItem item) {
        int currentKind = kind;
        boolean handled = false;
        switch (currentKind) {
            // Kind 12 never handles a selection; for other kinds a missing listener also leaves
            // the result false.
            case 12:
                break;
            default:
                {
                    i_2 listener = ((BottomNavigationView) target).h;
                    if (listener != null) {
                        z_2 navController = (z_2) ((E3.k_2) listener).e;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                        v_2 current = navController.f();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(current);
                        x_2 graph = current.e;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(graph);
                        int enterAnim;
                        int exitAnim;
                        int popEnterAnim;
                        int popExitAnim;
                        // Which set of four animation resource ids is used depends on whether the
                        // node found for the item id is a p0.a_2.
                        if (graph.l(item.getItemId(), true) instanceof p0.a_2) {
                            enterAnim = 2130772012;
                            exitAnim = 2130772013;
                            popEnterAnim = 2130772014;
                            popExitAnim = 2130772015;
                        } else {
                            enterAnim = 2130837538;
                            exitAnim = 2130837539;
                            popEnterAnim = 2130837540;
                            popExitAnim = 2130837541;
                        }
                        int popUpToId;
                        boolean saveState;
                        // When neither bit of mask 0x30000 is set in the item's order, popUpToId
                        // is the k of V0.f_2.i on the graph and state is saved; otherwise
                        // popUpToId is -1 and nothing is saved.
                        if ((item.getOrder() & 0x30000) == 0) {
                            int initTrigger = x_2.q;
                            popUpToId = V0.f_2.i(navController.g()).k;
                            saveState = true;
                        } else {
                            popUpToId = -1;
                            saveState = false;
                        }
                        // The order matters: two true flags, popUpToId, false, saveState, then the
                        // enter, exit, pop enter and pop exit animations.
                        p0.B_2 options = new p0.B_2(true, true, popUpToId, false, saveState, enterAnim, exitAnim,
                                popEnterAnim, popExitAnim);
                        try {
                            navController.j(item.getItemId(), options);
                            v_2 destination = navController.f();
                            if (destination != null && M0.y_2.r(destination, item.getItemId())) {
                                break;
                            }
                        } catch (IllegalArgumentException ex) {
                            // An id that cannot be reached from the current destination throws; it
                            // is logged at info level with the item's name and not rethrown.
                            int initTrigger = v_2.m;
                            Log.i("NavigationUI",
                                    "Ignoring onNavDestinationSelected for MenuItem " + l_2.o(navController.a, item.getItemId())
                                    + " as it cannot be found from the current destination " + navController.f(), ex);
                        }
                        handled = true;
                    }
                    break;
                }
        }
        return handled;
    }

    @Override
    public Object l(p_2 transform, f5.c_2 continuation) {
        return ((a0.D_2) target).l(new d0.c_2(transform, null), continuation);
    }

    @Override
    public View n(int index) {
        return ((F_2) target).u(index);
    }

    @Override
    public int o() {
        return ((F_2) target).C();
    }

    @Override
    public void p(int value) {}

    @Override
    public int q(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (v0.G_2) view.getLayoutParams();
        // The right edge grows by the decoration inset b.right and by the right margin; for
        // example, right 200, inset 8 and margin 12 give 220.
        return view.getRight() + ((v0.G_2) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }

    @Override
    public A5.g_2 r() {
        return ((a0.D_2) target).f;
    }

    @Override
    public void s(m_2 menu) {
        switch (kind) {
            case 12:
                {
                    // Kind 12 gives every provider in the copy-on-write list s() first, unless the
                    // toolbar's presenter exists and g() is true, and then passes the menu to the
                    // toolbar's own callback; other kinds do nothing.
                    Toolbar toolbar = (Toolbar) target;
                    j presenter = toolbar.d.w;
                    if (presenter == null || !presenter.g()) {
                        for (j0.D_2 provider : (CopyOnWriteArrayList<j0.D_2>) toolbar.J_3.f) {
                            provider.a.s();
                        }
                    }
                    r_2 callback = toolbar.R_3;
                    if (callback != null) {
                        callback.s(menu);
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Synchronized on this, the same monitor the constructor holds while checking for entries;
     * commit writes to storage before returning.
     */
    public synchronized void clear() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    public Boolean getSessionsEnabled() {
        BaseBundle metaData = (Bundle) target;
        // Returns null rather than false when the key is absent, so a caller can tell an unset
        // flag from a disabled one.
        if (metaData.containsKey("firebase_sessions_enabled")) {
            return metaData.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    public void send(C_2 event) {
        // Gets the factory from the provider on every call, opens a transport under the session
        // event name with json encoding, and sends the event with d_2.DEFAULT; A_2(26) receives
        // the outcome.
        p2.f_2 factory = (p2.f_2) ((m4.b_2) target).get();
        p2.c_2 encoding = new p2.c_2("json");
        t4.o_2 transformer = new t4.o_2(5, this);
        ((s2.p_2) factory).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).z(new p2.a_2(event, d_2.DEFAULT, null), new A_2(26));
    }

    public void dispatch() {
        ((j0.v_2) target).g.P();
    }

    public ListenerDelegate(M0.g_2 source) {
        kind = 1;
        // The source's map is copied before being wrapped as unmodifiable, so later changes to
        // source.a do not show through.
        target = Collections.unmodifiableMap(new HashMap<>(source.a));
    }

    // Kind 19 reads the application meta-data; other kinds open the app id
    // preferences and clear them when the app was restored from a backup
    public ListenerDelegate(Context context, int kind) {
        try {
            this.kind = kind;
            switch (kind) {
                case 19:
                    {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        // Flag 128 asks the package manager to include meta-data; a missing bundle
                        // becomes Bundle.EMPTY, so getSessionsEnabled never reads from null.
                        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        target = metaData == null ? Bundle.EMPTY : metaData;
                        return;
                    }
                default:
                    {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid",
                                0);
                        target = sharedPreferences;
                        File noBackupDir = G.c_2.c(context);
                        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                        // The marker is created only when it is missing; only when that creation
                        // succeeds and the preferences already hold entries are they cleared, and
                        // later runs skip this block because the marker exists.
                        if (!marker.exists()) {
                            try {
                                if (marker.createNewFile()) {
                                    boolean empty;
                                    synchronized (this) {
                                        empty = sharedPreferences.getAll().isEmpty();
                                    }
                                    if (!empty) {
                                        Log.i("FirebaseMessaging", "App restored, clearing state");
                                        clear();
                                    }
                                }
                            } catch (IOException ex) {
                                // A failure to create the marker is only logged at debug level,
                                // and the preferences are kept.
                                if (Log.isLoggable("FirebaseMessaging", 3)) {
                                    Log.d("FirebaseMessaging",
                                            "Error creating file in no backup dir: " + ex.getMessage());
                                }
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            // Rethrows any failure unchanged, including the package manager's checked
            // NameNotFoundException, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    public ListenerDelegate(TextView view) {
        kind = 4;
        // The target is a g0.f_2 built around the view, not the view itself.
        target = new g0.f_2(view);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T do nothing, so the throwable propagates with its own type;
        // the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
