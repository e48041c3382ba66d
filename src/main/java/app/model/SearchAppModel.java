/*
 * Bundles a status, an optional message, a list of AppDetails2 and a hasMore flag. Its constructor
 * takes any List rather than an ArrayList, and hashCode requires a non-null status.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import status.ResultStatus;

public final class SearchAppModel {
    public final ResultStatus status;
    public final String message;
    public final List<AppDetails2> apps;
    public final boolean hasMore;

    /**
     * Only apps is checked. Any List implementation is accepted and kept by reference, including
     * one the caller cannot modify.
     */
    public SearchAppModel(ResultStatus status, String message, List<AppDetails2> apps, boolean hasMore) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        this.status = status;
        this.message = message;
        this.apps = apps;
        this.hasMore = hasMore;
    }


    @Override
    public final boolean equals(final Object object) {
        if (this == (object)) return true;
        if (!(object instanceof SearchAppModel)) return false;
        SearchAppModel that = (SearchAppModel)object;
        // status must be the same object on both sides.
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        if (!Intrinsics.areEqual(this.apps, that.apps)) return false;
        return this.hasMore == that.hasMore;
    }

    @Override
    public final int hashCode() {
        // status has no null guard, so a model built with a null status throws here.
        int h = this.status.hashCode();
        h *= 31;
        final int h_ = this.message == null ? 0 : this.message.hashCode();
        h += h_;
        h *= 31;
        h += this.apps.hashCode();
        h *= 31;
        h += (this.hasMore ? 1231 : 1237);
        return h;
    }

    @Override
    public final String toString() {
        return "SearchAppModel(status=" + this.status + ", message=" + message + ", apps=" + this.apps + ", hasMore=" + this.hasMore + ")";
    }
}
