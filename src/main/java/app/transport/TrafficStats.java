/*
 * Holds a count of received bytes and a count of transmitted bytes that can travel through a
 * Parcel. writeToParcel and the Parcel constructor both use received-then-transmitted order, and
 * the two must stay in step.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TrafficStats implements Parcelable {
    public final long bytesRx;
    public final long bytesTx;

    /**
     * The arguments come transmitted first and received second, the reverse of the field and
     * parcel order; for example, new TrafficStats(10, 20) gives bytesTx 10 and bytesRx 20.
     */
    public TrafficStats(long bytesTx, long bytesRx) {
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }

    public TrafficStats(Parcel in) {
        bytesRx = in.readLong();
        bytesTx = in.readLong();
    }

    public static final Creator<TrafficStats> CREATOR = new Creator<TrafficStats>() {
        @Override
        public TrafficStats createFromParcel(Parcel in) {
            return new TrafficStats(in);
        }

        @Override
        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(bytesRx);
        dest.writeLong(bytesTx);
    }

    @NonNull
    @Override
    public String toString() {
        return "TrafficStats{" +
                "bytesRx=" + bytesRx +
                ", bytesTx=" + bytesTx +
                '}';
    }
}
