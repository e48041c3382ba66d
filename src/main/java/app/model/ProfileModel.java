/*
 * Pairs a status with a required message. equals and hashCode compare both.
 */
package app.model;

import status.ResultStatus;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileModel {
    public final ResultStatus status;
    public final String message;

    /**
     * message must be non-null, which lets hashCode use it without a guard; status may be null at
     * construction.
     */
    public ProfileModel(ResultStatus status, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;

        if(!(o instanceof ProfileModel)) return false;
        ProfileModel that = (ProfileModel) o;
        if(this.status != that.status) return false;

        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences status, so it needs a non-null status.
        int result = this.status.hashCode();
        result *= 31;
        result += this.message.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "ProfileModel(status=" + this.status + ", message=" + this.message + ")";
    }
}
