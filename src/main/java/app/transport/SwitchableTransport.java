/*
 * Acts as a transport that forwards each call to one concrete transport, chosen when connecting or
 * restoring. selectTransport first looks the transport up by config name in a cache. If it is not
 * there, it instantiates the TransportFactory class named in the config through reflection and
 * caches the result. connect decodes the config from the credentials extras, selects a transport
 * and then delegates to it. restore fetches the transport list, selects the entry named by the
 * saved session and restores it. With no active transport, most calls do nothing or return an
 * empty or zero default.
 */
package app.transport;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import loader.TransportFactory;
import loader.TransportLoader;

import com.anchorfree.sdk.ClientConfigHolder;
import com.anchorfree.sdk.SdkSettings;
import com.anchorfree.sdk.exceptions.InvalidTransportException;

import app.vpn.CredentialsRequest;
import app.vpn.SessionCallable;
import app.vpn.TransportConfig;

import errors.TransportException;

import session.ServerInfo;
import app.transport.SessionData;

import app.logging.Logger;

import app.credentials.CredentialsData;

import environment.Environment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SwitchableTransport extends BaseTransport {

    public final static Logger log = new Logger("SwitchableTransport");
    public final TransportLoader loader;

    @Nullable
    public BaseTransport activeTransport = null;

    /**
     * Cache of created transports keyed by config name; failed creations are not stored, so they
     * are tried again on the next selection.
     */
    public Map<String, BaseTransport> transportsById = new HashMap<>();
    public final SessionData callbacks;
    public final SessionData statsCallbacks;
    public final Environment environment;
    public SdkSettings settings;
    public final ClientConfigHolder sdkContext;

    public SwitchableTransport(
            TransportLoader loader,
            SdkSettings settings,
            ClientConfigHolder sdkContext,
            Environment environment,
            SessionData callbacks,
            SessionData statsCallbacks) {
        this.loader = loader;
        this.settings = settings;
        this.sdkContext = sdkContext;
        this.environment = environment;
        this.callbacks = callbacks;
        this.statsCallbacks = statsCallbacks;
    }

    @Override
    public void start() {
        if (activeTransport != null) {
            activeTransport.start();
        }
    }

    @Override
    public void addListener(TransportListener listener) {
        // This class keeps no listeners of its own: a listener added while no transport is active
        // is dropped, and a transport selected later does not receive listeners registered on the
        // previous one.
        if (activeTransport != null) {
            activeTransport.addListener(listener);
        }
    }

    @Override
    public TransportState getState() {
        if (activeTransport != null) {
            return activeTransport.getState();
        }
        return TransportState.empty();
    }

    @Override
    public int getIntStatByName(String key) {
        if (activeTransport != null) {
            return activeTransport.getIntStatByName(key);
        }
        return 0;
    }

    @Override
    public int getCurrentId() {
        if (activeTransport != null) {
            return activeTransport.getCurrentId();
        }
        return 0;
    }

    @Override
    public String getName() {
        if (activeTransport != null) {
            return activeTransport.getName();
        }
        return "";
    }

    @Override
    public List<ServerInfo> getServers() {
        if (activeTransport != null) {
            return activeTransport.getServers();
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isLocal() {
        if (activeTransport != null) {
            return activeTransport.isLocal();
        }
        return false;
    }

    @Override
    public void handleCommand(int commandType, Bundle data) {
        if (activeTransport != null) {
            activeTransport.handleCommand(commandType, data);
        }
    }

    @Override
    public void restore(Bundle data) {
        try {
            // Reads the saved credentials request first; its session config names the transport to
            // restore.
            CredentialsRequest credentialsRequest = settings.readCredentials(data);
            // The transport list is fetched with opcode 4, and waitForCompletion() waits on that task
            // before getResult() reads its result.
            Task fetchTransports = Task.call(new SessionCallable(sdkContext, 4), sdkContext.executor);
            fetchTransports.waitForCompletion();
            List<TransportConfig> transports = (List<TransportConfig>) fetchTransports.getResult();
            if (transports == null) {
                return;
            }
            for (TransportConfig transportConfig : transports) {
                // Matching is by exact name against the session's transport. Only the first match
                // is selected and restored, and if nothing matches, the active transport stays as
                // it was.
                if (transportConfig.getName().equals(credentialsRequest.getSessionConfig().getTransport())) {
                    selectTransport(transportConfig);
                    if (activeTransport != null) {
                        activeTransport.restore(data);
                    }
                    break;
                }
            }

        } catch (Throwable ex) {
            // Every Throwable here, including an InterruptedException from the wait, is only
            // logged, so restore returns normally on failure.
            log.error(ex, "");
        }


    }

    @Override
    public void removeListener(TransportListener listener) {
        if (activeTransport != null) {
            activeTransport.removeListener(listener);
        }
    }

    @Override
    public void resume() {
        if (activeTransport != null) {
            activeTransport.resume();
        }
    }

    @Override
    public void setOption(String key, String value) {
        if (activeTransport != null) {
            activeTransport.setOption(key, value);
        }
    }

    @Override
    public void connect(@NonNull CredentialsData credentialsData, @Nullable DelayedStartRunnable delayedStartRunnable)
            throws InvalidTransportException, TransportException {
        // The transport config is JSON stored in the credentials extras under extra:transportid,
        // and the settings' JSON parser decodes it before selection.
        TransportConfig transportConfig = settings.jsonParser.fromJson(
                credentialsData.extras.getString("extra:transportid"),
                TransportConfig.class);
        selectTransport(transportConfig);
        // A config whose transport cannot be created leaves activeTransport null, which reaches
        // the caller as InvalidTransportException.
        if (activeTransport == null) {
            throw new InvalidTransportException();
        }
        activeTransport.connect(credentialsData, delayedStartRunnable);
    }

    @Override
    public void disconnect() {
        if (activeTransport != null) {
            activeTransport.disconnect();
        }
    }

    @Override
    public void updateParams(CredentialsData credentialsData) {
        if (activeTransport != null) {
            activeTransport.updateParams(credentialsData);
        }
    }

    // look up or create transport for provided config
    public final void selectTransport(TransportConfig config) {
        activeTransport = transportsById.get(config.getName());
        if (activeTransport == null) {
            // The config names a TransportFactory class, which is loaded by name and built with
            // its public no-argument constructor; the factory then creates the transport from the
            // loader's context, the environment and both session callbacks.
            String className = config.getTransport().getClassName();
            Objects.requireNonNull(loader);
            BaseTransport transport;
            try {
                transport = ((TransportFactory) Class.forName(className).getConstructor().newInstance())
                        .create(loader.context, environment, callbacks, statsCallbacks);
            } catch (Throwable ex) {
                // Any reflection or factory failure, such as a missing class or constructor, is
                // logged and yields no transport instead of throwing.
                TransportLoader.LOGGER.error(ex, "");
                transport = null;
            }
            activeTransport = transport;

            if (activeTransport != null) {
                transportsById.put(config.getName(), activeTransport);
            }
        }
    }
}
