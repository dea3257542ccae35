/*
 * Carries a VpnException across a Parcel by writing it as a Serializable and reading it back
 * through CREATOR on the receiving side.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.vpn.exception.VpnException;

import java.util.Objects;

public class ErrorParcelable implements Parcelable {

    public VpnException error;

    public ErrorParcelable(Parcel in) {
        // The cast and the non-null check reject a parcel without a usable exception: a null entry
        // throws NullPointerException here rather than producing an empty wrapper.
        error = (VpnException) in.readSerializable();
        Objects.requireNonNull(error);
    }

    public ErrorParcelable(VpnException exception) {
        this.error = exception;
    }

    public static final Creator<ErrorParcelable> CREATOR = new Creator<ErrorParcelable>() {

        @Override
        public ErrorParcelable createFromParcel(Parcel in) {
            return new ErrorParcelable(in);
        }

        @Override
        public ErrorParcelable[] newArray(int size) {
            return new ErrorParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeSerializable(error);
    }
}
