/*
 * Callbacks a transport uses to report traffic, data, errors and completion; only onError and
 * onFinished must be implemented.
 */
package app.transport;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import errors.TransportError;

public interface TransportListener {
    default void onTraffic(long bytesRx, long bytesTx) {
    }

    default void onData(@NonNull Parcelable p) {
    }

    void onError(@NonNull TransportError t);

    void onFinished();
}
