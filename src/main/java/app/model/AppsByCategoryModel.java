/*
 * Bundles a status, an optional message, a list of AppDetails2 and a hasMore flag as a value
 * object. equals and hashCode combine all four in declaration order, and the list's own equals and
 * hashCode walk each AppDetails2 element.
 */
package app.model;

import status.ResultStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppsByCategoryModel {
    public final ResultStatus status;
    public final String message;
    public final List<AppDetails2> apps;
    public final boolean hasMore;

    /**
     * Only apps is null-checked, so status and message may be null. The list reference is stored
     * as given, so later changes made through the caller's reference alter equals and hashCode
     * results.
     */
    public AppsByCategoryModel(ResultStatus status, String message, ArrayList<AppDetails2> apps, boolean hasMore) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        this.status = status;
        this.message = message;
        this.apps = apps;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof AppsByCategoryModel)) return false;
        AppsByCategoryModel that = (AppsByCategoryModel) o;
        // status is compared by reference, not with equals.
        if(this.status != that.status) return false;

        if(!Intrinsics.areEqual(this.message, that.message)) return false;
        // Lists are equal when they hold equal elements in the same order, whatever their concrete
        // class.
        if(!Intrinsics.areEqual(this.apps, that.apps)) return false;

        return (this.hasMore == that.hasMore);
    }

    @Override
    public final int hashCode() {
        // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses; a null status or message adds 0.
        int result = this.status != null ? this.status.hashCode() : 0;

        result *= 31;
        int h = this.message != null ? this.message.hashCode() : 0;
        result += h;
        result *= 31;
        // An empty list hashes to 1. For a null status, a null message, an empty list and hasMore
        // true, the running value goes 0, 0, 1, then 1·31 + 1231 = 1262.
        result += this.apps.hashCode();
        result *= 31;
        result += (this.hasMore ? 1231 : 1237);

        return result;
    }

    @Override
    public final String toString() {
        return "AppsByCategoryModel(status=" + this.status + ", message=" + message + ", apps=" + this.apps + ", hasMore=" + this.hasMore + ")";
    }
}
