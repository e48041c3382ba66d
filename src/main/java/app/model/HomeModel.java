/*
 * Holds a status, a message and an untyped list. equals compares all three, and hashCode guards
 * only the list and message against null.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import status.ResultStatus;

public final class HomeModel {
    public final ResultStatus status;
    /**
     * A raw List with no element type, so entries may be of any class and are compared with their
     * own equals.
     */
    public final List mHomeList;
    public final String message;

    /**
     * No argument is null-checked, and the list is stored by reference.
     */
    public HomeModel(ResultStatus status, String message, List mHomeList) {
        this.status = status;
        this.mHomeList = mHomeList;
        this.message = message;
    }

    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeModel)) return false;

        final HomeModel that = (HomeModel) o;
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.mHomeList, that.mHomeList)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    public final int hashCode() {
        // status is used without a null guard, so hashing needs a non-null status.
        int result = this.status.hashCode();
        result *= 31;
        int h = this.mHomeList == null ? 0 : this.mHomeList.hashCode();
        result += h;
        result *= 31;
        h = this.message != null ? this.message.hashCode() : 0;
        result += h;
        return result;
    }

    public final String toString() {
        // The list appears under the label response, not mHomeList.
        return "HomeModel(status=" + this.status + ", response=" + this.mHomeList + ", message=" + this.message + ")";
    }
}
