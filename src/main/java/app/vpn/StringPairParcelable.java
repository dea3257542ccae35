/*
 * Parcelable holding two strings, written and read back in the same order, first then second.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class StringPairParcelable implements Parcelable {

    public final String first;
    public final String second;

    public static final Creator<StringPairParcelable> CREATOR = new Creator<StringPairParcelable>() {

        @Override
        public StringPairParcelable createFromParcel(Parcel in) {
            return new StringPairParcelable(in);
        }

        @Override
        public StringPairParcelable[] newArray(int size) {
            return new StringPairParcelable[size];
        }
    };

    public StringPairParcelable(Parcel in) {
        // Read order must match writeToParcel. A null string in the parcel makes unparcelling
        // throw NullPointerException, while the two-string constructor stores nulls as given.
        this.first = Objects.requireNonNull(in.readString());
        this.second = Objects.requireNonNull(in.readString());
    }

    public StringPairParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
