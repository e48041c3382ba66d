/*
 * Carries an activity's result code and optional reply Intent through a Parcel, and prints the
 * code by its Android constant name. writeToParcel and the Parcel constructor must keep the same
 * order: the int code, a 0 or 1 presence flag, then the Intent only when present.
 */
package activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(27);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // The flag lets a null Intent round-trip: code 5 with no data writes just 5 then 0, and
        // reading 0 back yields null.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final String toString() {
        String label;
        int code = this.resultCode;
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other code prints as its
        // number, so 3 gives resultCode=3.
        if (code == -1) {
            label = "RESULT_OK";
        } else {
            label = code != 0 ? String.valueOf(code) : "RESULT_CANCELED";
        }
        return "ActivityResult{resultCode=" + label + ", data=" + this.data + '}';
    }
}
