/*
 * Carries a domain and an ordered list of IP strings through Android Parcels. writeToParcel writes
 * the domain and then the list, and the Parcel constructor reads them back in that same order, so
 * the two must change together. Equality and hashing use both fields, and getFirstIp gives the
 * first list entry or an empty string when the list is empty.
 */
package app.transport;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConnectionInfo implements Parcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return new ConnectionInfo(parcel);
        }

        public Object[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };
    public final String domain;
    /**
     * Each constructor fills this with addAll, so later changes to the list that was passed in
     * don't reach this one.
     */
    public final List<String> ips = new ArrayList();

    public ConnectionInfo(Parcel parcel) {
        this.domain = parcel.readString();
        this.ips.addAll(parcel.createStringArrayList());
    }

    public ConnectionInfo(String domain, List<String> list) {
        this.domain = domain;
        this.ips.addAll(list);
    }

    public String getFirstIp() {
        if (this.ips.isEmpty()) {
            return "";
        }
        return this.ips.get(0);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConnectionInfo.class != obj.getClass()) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        if (!this.domain.equals(connectionInfo.domain)) {
            return false;
        }
        return this.ips.equals(connectionInfo.ips);
    }

    public int hashCode() {
        // The domain hash times 31 plus the list hash. With no IPs the list hash is 1, so the
        // result is 31 * domain hash + 1. A null domain throws here and in equals.
        return this.ips.hashCode() + (this.domain.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ConnectionInfo{domain='");
        builder.append(this.domain);
        builder.append('\'');
        builder.append(", ips=");
        builder.append(this.ips);
        builder.append('}');
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.domain);
        parcel.writeStringList(this.ips);
    }
}
