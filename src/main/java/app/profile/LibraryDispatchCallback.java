/*
 * Each instance serves one callback: kind picks the branch of invoke, target is the object that
 * branch casts and acts on, and obj is the value the caller passes in. Branches settle a
 * job-backed future from its job's outcome, publish a data store's failure and release its file
 * entry, render one element of a collection, test a key against a scope's names, wrap an entry or
 * a text range, resume a holder, or pass a back press to the crop screen. Branches run only for
 * their side effects return Unit.
 */
package app.profile;

import datastore.Final;
import datastore.SingleProcessDataStore;
import futures.SettableFuture;
import work.JobListenableFuture;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Lazy;
import androidx.activity.OnBackPressedCallback;
import com.canhub.cropper.CropImageActivity;

/**
 * The library-code kinds of DispatchCallback, kept beside it (WorkManager futures, the data
 * store, collections, text ranges, coroutines): nothing in the app builds them, so they stay out of
 * the build.
 */
public final class LibraryDispatchCallback {
    /**
     * Any value other than 1, 2, 3, 4, 10, 13, 14 and 17 falls to the default branch, which casts
     * target to x5.g_2.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so a kind paired with the wrong target fails with
     * ClassCastException on its first invoke.
     */
    public final Object target;

    /**
     * obj is a completion Throwable (null on success) for kinds 2 and 3, an element for 4, a key
     * for 13, an entry for 14, a range for 17 and a back-press callback for 10.
     */
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((F5.h_2) this.target).b();
                return Unit.INSTANCE;
            case 2:
                // A null throwable means the job ended normally, so the underlying future must
                // already be done or the requirement check throws.
                Throwable throwable = (Throwable) obj;
                JobListenableFuture jobFuture = (JobListenableFuture) this.target;
                if (throwable == null) {
                    if (!jobFuture.underlying.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (throwable instanceof CancellationException) {
                    // A cancelled job cancels the future, with interruption allowed, instead of
                    // storing the cancellation as a failure.
                    jobFuture.underlying.cancel(true);
                } else {
                    SettableFuture settableFuture = jobFuture.underlying;
                    // One level of wrapping is removed, so a wrapped failure reaches the future as
                    // its cause; a throwable with no cause is stored as is.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throwable = cause;
                    }
                    settableFuture.setException(throwable);
                }
                return Unit.INSTANCE;
            case 3:
                Throwable failure = (Throwable) obj;
                // Only a failure is pushed downstream as a Final state; a normal completion goes
                // straight to releasing the file entry.
                if (failure != null) {
                    ((SingleProcessDataStore) this.target).downstreamFlow.h(new Final(failure));
                }
                Object lock = SingleProcessDataStore.activeFilesLock;
                SingleProcessDataStore dataStore = (SingleProcessDataStore) this.target;
                // activeFiles is static and shared by every store, so this store's absolute path
                // is removed while holding the shared lock.
                synchronized (lock) {
                    SingleProcessDataStore.activeFiles.remove(dataStore.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 4:
                // An element that is the collection itself prints as a placeholder, so rendering a
                // collection that contains itself does not recurse.
                return obj == ((a5.d_2) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 13:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                p0.t_2 lookupScope = (p0.t_2) this.target;
                ArrayList list2 = lookupScope.d;
                Iterable iterable = ((Map) ((Lazy) lookupScope.h).getValue()).values();
                ArrayList arrayList = new ArrayList<>();
                // Each value of the lazily built map adds its b to one list through c0.
                for (p0.q_2 scopeEntry : (Iterable<p0.q_2>) iterable) {
                    a5.p_2.c0(scopeEntry.b, arrayList);
                }
                // Returns the negation of contains(key) on the list built by the two o0 calls from
                // d, the gathered list and the lazy list k.
                return !a5.j.o0(a5.j.o0(list2, arrayList), (List) ((Lazy) lookupScope.k).getValue()).contains(key);
            case 14:
                p0.g_2 entry = (p0.g_2) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                return new r0.i_2((r0.f_2) this.target, entry);
            case 17:
                s5.c_2 range = (s5.c_2) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                return v5.d_2.v0((CharSequence) this.target, range);
            default:
                // Resumes the holder with Unit and hands the same Unit back.
                x5.g_2 resumableHolder = (x5.g_2) this.target;
                Unit unit = Unit.INSTANCE;
                resumableHolder.i(unit);
                return unit;
            case 10:
                // Runs when a back press reaches a callback added through addCallback; the crop
                // activity's A() does the work.
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                ((CropImageActivity) this.target).A();
                return Unit.INSTANCE;
        }
    }
}
