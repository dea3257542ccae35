/*
 * Carries a pair of a connection state and ClientInfo across Android Parcels. Only three values
 * cross: the state as a Serializable, the carrier id and the base URL. On the way back a new
 * ClientInfo is built from just those two strings, so any other client data is not kept.
 */
package app.vpn;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;

import java.util.Objects;

public class SessionParcel implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor and sizes arrays as SessionParcel.
     */
    public static final Creator<SessionParcel> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new SessionParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new SessionParcel[size];
        }
    };

    public final Pair<com.anchorfree.vpnsdk.vpnservice.j_2, ClientInfo> connection;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality and hashCode both use the state and carrier id only.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && SessionParcel.class == o.getClass()) {
            SessionParcel session = (SessionParcel) o;
            // The state is compared with equals, then the carrier ids; the base URL is ignored, so
            // two sessions that differ only in base URL are equal.
            return !this.connection.first.equals(session.connection.first)
                    || !this.connection.second
                    .getCarrierId()
                    .equals(session.connection.second.getCarrierId())
                    ? false
                    : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, which keeps equal sessions in the same
        // hash bucket.
        return Objects.hash(this.connection.first, this.connection.second.getCarrierId());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor: state, carrier id,
        // then base URL.
        parcel.writeSerializable(this.connection.first);
        parcel.writeString(this.connection.second.getCarrierId());
        parcel.writeString(this.connection.second.getBaseUrl());
    }

    public SessionParcel(Pair<com.anchorfree.vpnsdk.vpnservice.j_2, ClientInfo> connection) {
        this.connection = connection;
    }

    public SessionParcel(Parcel parcel) {
        // Reads the values in the same order writeToParcel wrote them.
        com.anchorfree.vpnsdk.vpnservice.j_2 state = (com.anchorfree.vpnsdk.vpnservice.j_2) parcel.readSerializable();

        ClientInfo.Builder builder = ClientInfo.newBuilder();
        String carrierId = parcel.readString();
        // A null carrier id or base URL in the parcel fails here with NullPointerException instead
        // of building a partial ClientInfo.
        Objects.requireNonNull(carrierId, (String) null);
        builder.c(carrierId);
        String baseUrl = parcel.readString();
        Objects.requireNonNull(baseUrl, (String) null);
        builder.a(baseUrl);
        ClientInfo clientInfo = builder.b();
        this.connection = Pair.create(state, clientInfo);
    }
}
