/*
 * Groups a status, an optional message, a list of AppDetails2 and a hasMore flag. Its equals and
 * hashCode follow the same field order and rules as the other list models in this package.
 */
package app.model;

import status.ResultStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppsByDeveloperModel {
    public final ResultStatus status;
    public final String message;
    public final List<AppDetails2> apps;
    public final boolean hasMore;

    /**
     * apps must be non-null; status and message may be null. The ArrayList is kept by reference,
     * not copied.
     */
    public AppsByDeveloperModel(ResultStatus status, String message, ArrayList<AppDetails2> apps, boolean hasMore) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        this.status = status;
        this.message = message;
        this.apps = apps;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;

        if(!(o instanceof AppsByDeveloperModel)) return false;
        AppsByDeveloperModel that = (AppsByDeveloperModel) o;
        // Reference comparison: two statuses that are equal but distinct objects make the models
        // unequal.
        if(this.status != that.status) return false;
        if(!Intrinsics.areEqual(this.message, that.message)) return false;
        if(!Intrinsics.areEqual(this.apps, that.apps)) return false;

        return (this.hasMore == that.hasMore);
    }

    @Override
    public final int hashCode() {
        // Booleans contribute 1231 or 1237 as Boolean.hashCode does; a null status or message contributes 0.
        int result = this.status != null ? this.status.hashCode() : 0;
        result *= 31;
        int h = this.message != null ? this.message.hashCode() : 0;
        result += h;
        result *= 31;
        // List hashing visits every element and runs AppDetails2.hashCode over its eighteen
        // fields, so the cost grows with list length.
        h = this.apps.hashCode();
        result += h;
        result *= 31;
        // With a null status, a null message, an empty list and hasMore false, the steps give 0,
        // 0, 1, then 31 + 1237 = 1268.
        result += (this.hasMore ? 1231 : 1237);

        return result;
    }

    @Override
    public final String toString() {
        return "AppsByDeveloperModel(status=" + this.status + ", message=" + message + ", apps=" + this.apps + ", hasMore=" + this.hasMore + ")";
    }
}
