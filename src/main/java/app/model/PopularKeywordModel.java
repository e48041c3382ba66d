/*
 * Holds a status, an optional message and a list of strings. None of the three is checked at
 * construction, and equals and hashCode handle a null message or list.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import status.ResultStatus;

public final class PopularKeywordModel {
    public final ResultStatus status;
    public final String message;
    /**
     * May be null; equals treats two null lists as equal.
     */
    public final List<String> data;

    /**
     * Stores all three arguments as given, with no null checks.
     */
    public PopularKeywordModel(ResultStatus status, String message, List<String> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == (object)) return true;

        if (!(object instanceof PopularKeywordModel)) return false;
        PopularKeywordModel that = (PopularKeywordModel) object;
        if (this.status != that.status) return false;

        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // status has no null guard here, unlike message and data below.
        int h = this.status.hashCode();
        h *= 31;
        final int h_ = this.message == null ? 0 : this.message.hashCode();
        h += h_;
        h *= 31;
        // For data ["a"] the list hash is 31·1 + "a".hashCode() = 31 + 97 = 128, added after the
        // running value is multiplied by 31.
        final int h__ = this.data == null ? 0 : this.data.hashCode();
        h += h__;
        return h;
    }

    @Override
    public final String toString() {
        return "PopularKeywordModel(status=" + this.status + ", message=" + message + ", data=" + this.data + ")";
    }
}
