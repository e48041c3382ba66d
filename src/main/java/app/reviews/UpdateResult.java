/*
 * Immutable value holding the outcome of an update attempt: a success flag, a method string, the
 * process exit code, captured stdout and stderr, and a message. Equality, hashing and toString all
 * cover the six fields, so two results match only when every field matches.
 */
package app.reviews;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class UpdateResult {
    public final String method;
    public final String stderr;
    public final String stdout;
    public final boolean success;
    public final int exitCode;
    public final String message;

    /**
     * stdout, stderr and message are checked and fail at once if null; method is not checked and
     * may be null.
     */
    public UpdateResult(boolean success, String method, int exitCode, String stdout, String stderr, String message) {
        Intrinsics.checkNotNullParameter(stdout, "stdout");
        Intrinsics.checkNotNullParameter(stderr, "stderr");
        Intrinsics.checkNotNullParameter(message, "message");
        this.success = success;
        this.method = method;
        this.exitCode = exitCode;
        this.stdout = stdout;
        this.stderr = stderr;
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateResult)) {
            return false;
        }
        UpdateResult updateResult = (UpdateResult) other;
        if (this.success != updateResult.success) {
            return false;
        }
        // areEqual treats two nulls as equal, so a null method matches only another null method.
        if (!Intrinsics.areEqual(this.method, updateResult.method)) {
            return false;
        }
        if (this.exitCode != updateResult.exitCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stdout, updateResult.stdout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stderr, updateResult.stderr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, updateResult.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Objects.hash boxes success and exitCode and accepts a null method, giving the same hash
        // to any two results that are equal.
        return Objects.hash(this.success, this.method, this.exitCode, this.stdout, this.stderr, this.message);

    }

    public String toString() {
        return "UpdateResult(success=" + this.success + ", method=" + this.method + ", exitCode=" + this.exitCode + ", stdout=" + this.stdout + ", stderr=" + this.stderr + ", message=" + this.message + ")";
    }
}
