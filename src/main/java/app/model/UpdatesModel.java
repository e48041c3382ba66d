/*
 * Holds a status, an optional message and an untyped, possibly null list. equals and hashCode
 * combine all three.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import status.ResultStatus;

public final class UpdatesModel {
    public final ResultStatus status;
    public final String message;
    /**
     * A raw List: the constructor's wildcard type accepts a list of any element type.
     */
    public final List apps;

    /**
     * No argument is null-checked.
     */
    public UpdatesModel(ResultStatus status, String message, List<? extends Object> apps) {
        this.status = status;
        this.message = message;
        this.apps = apps;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == (object)) return true;

        if (!(object instanceof UpdatesModel)) return false;
        UpdatesModel that = (UpdatesModel)object;
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;

        // Delegates to List.equals when both lists are present; two nulls count as equal.
        return Intrinsics.areEqual(this.apps, that.apps);
    }

    /**
     * status is hashed without a null guard, so hashing needs a non-null status.
     */
    @Override
    public final int hashCode() {
        // A null message or list contributes 0 to the hash.
        int h = this.status.hashCode();
        h *= 31;
        final int h_= this.message == null ? 0 : this.message.hashCode();
        h += h_;
        h *= 31;
        h += this.apps == null ? 0 : this.apps.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "UpdatesModel(status=" + this.status + ", message=" + message + ", apps=" + this.apps + ")";
    }
}
