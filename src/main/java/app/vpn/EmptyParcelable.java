/*
 * Parcelable with no fields: it writes nothing and reads nothing, so any instance round-trips
 * through a Parcel as a fresh empty one. CREATOR is the hook Android uses to rebuild it and to
 * allocate arrays of it.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {

    public static final Creator<app.vpn.EmptyParcelable> CREATOR = new Creator<app.vpn.EmptyParcelable>() {

        @Override
        public app.vpn.EmptyParcelable createFromParcel(Parcel in) {
            return new app.vpn.EmptyParcelable(in);
        }

        @Override
        public app.vpn.EmptyParcelable[] newArray(int size) {
            return new app.vpn.EmptyParcelable[size];
        }
    };

    public EmptyParcelable(Parcel in) {
    }

    public EmptyParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
