/*
 * Holds one string, written with writeString and read back with readString in the same order; a
 * null text comes back as null.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

public class TextParcelable implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances.
     */
    public static final Parcelable.Creator<TextParcelable> CREATOR = new Parcelable.Creator<TextParcelable>() {
        public TextParcelable createFromParcel(Parcel parcel) {
            return new TextParcelable(parcel);
        }

        public TextParcelable[] newArray(int size) {
            return new TextParcelable[size];
        }
    };
    public final String text;

    public int describeContents() {
        return 0;
    }

    public TextParcelable(Parcel parcel) {
        this.text = parcel.readString();
    }

    public TextParcelable(String text) {
        this.text = text;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
    }
}
