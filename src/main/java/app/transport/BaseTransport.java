/*
 * Defines the abstract VPN transport that concrete transports extend: subclasses must supply
 * getState, getName, connect and disconnect, while the optional operations either do nothing or
 * throw UnsupportedOperationException until overridden. Listeners live in a copy-on-write list,
 * and the notify methods walk it to pass finished, error, traffic and data events to every
 * registered TransportListener.
 */
package app.transport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.sdk.exceptions.InvalidTransportException;

import errors.TransportError;
import errors.TransportException;

import session.ServerInfo;

import app.credentials.CredentialsData;

import remote.RemoteTransport;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseTransport {
    /**
     * Copy-on-write lets the notify loops iterate while listeners are added or removed on another
     * thread; each loop works on a snapshot of the list as it was when the loop began.
     */
    public List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public void start() {

    }

    public void addListener(TransportListener listener) {
        listeners.add(listener);
    }

    public abstract TransportState getState();

    /**
     * Throws unless a subclass overrides it, so callers must know that the concrete transport
     * supports stats.
     */
    public int getIntStatByName(String key) {
        throw new UnsupportedOperationException();
    }

    public int getCurrentId() {
        throw new UnsupportedOperationException();
    }

    public abstract String getName();

    public List<ServerInfo> getServers() {
        return Collections.emptyList();
    }

    public boolean isLocal() {
        // Any subclass of RemoteTransport reports non-local; every other transport reports local.
        return !(this instanceof RemoteTransport);
    }

    public void notifyFinished() {
        for (TransportListener listener : listeners) {
            listener.onFinished();
        }
    }

    /**
     * Declared final, unlike notifyFinished, so subclasses cannot change how errors reach
     * listeners.
     */
    public final void notifyError(@NonNull final TransportError exception) {
        for (TransportListener listener : listeners) {
            listener.onError(exception);
        }
    }

    public final void notifyTraffic(long bytesRx, long bytesTx) {
        for (TransportListener listener : listeners) {
            listener.onTraffic(bytesRx, bytesTx);
        }
    }


    public final void notifyData(@NonNull Parcelable data) {
        for (TransportListener listener : listeners) {
            listener.onData(data);
        }
    }

    public void handleCommand(int commandType, Bundle data) {
        throw new UnsupportedOperationException();
    }

    public void restore(Bundle data) {

    }

    public void removeListener(TransportListener listener) {
        listeners.remove(listener);
    }

    public void resume() {
        throw new UnsupportedOperationException();
    }

    public void setOption(String key, String value) {

    }

    /**
     * connect to VPN
     */
    public abstract void connect(@NonNull CredentialsData credentialsData, @Nullable DelayedStartRunnable delayedStartRunnable) throws
            InvalidTransportException, TransportException;

    /**
     * disconnect from VPN
     */
    public abstract void disconnect();

    public void updateParams(CredentialsData credentialsData) {
        throw new UnsupportedOperationException();
    }
}
