/*
 * Holds exactly one ErrorParcelable. writeToParcel and the parcel constructor must stay symmetric,
 * writing and reading that single nested parcelable.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.exception.VpnException;
import app.transport.ErrorParcelable;

/**
 * Parcelable that wraps a VpnException as an ErrorParcelable so the error can cross process
 * boundaries.
 */
public class ParcelableProfile implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableProfile> CREATOR = new Parcelable.Creator<ParcelableProfile>() {
        public ParcelableProfile createFromParcel(Parcel parcel) {
            return new ParcelableProfile(parcel);
        }

        public ParcelableProfile[] newArray(int size) {
            return new ParcelableProfile[size];
        }
    };
    public final ErrorParcelable errorParcelable;

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public ParcelableProfile(Parcel parcel) {
        // The ErrorParcelable class loader lets the nested object be unmarshalled; the cast fails
        // if a different Parcelable type was written.
        this.errorParcelable = (ErrorParcelable) parcel.readParcelable(ErrorParcelable.class.getClassLoader());
    }

    public ParcelableProfile(VpnException error) {
        this.errorParcelable = new ErrorParcelable(error);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.errorParcelable, flags);
    }
}
