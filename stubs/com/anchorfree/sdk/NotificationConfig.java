/* Stand-in for the VPN SDK's notification settings; the stand-in keeps them (no tunnel, so no
 * VPN service notification is shown). */
package com.anchorfree.sdk;

public class NotificationConfig {
    public final String title;
    public final String channelId;

    NotificationConfig(Builder b) {
        title = b.title;
        channelId = b.channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String channelId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    public String getChannelID() {
        return channelId;
    }

    public String title() {
        return title;
    }

    public boolean isDisabled() {
        return false;
    }

    public String getClickAction() {
        return null;
    }

    public int smallIconId() {
        return 0;
    }

    public android.graphics.Bitmap icon() {
        return null;
    }

    public StateNotification getConnectedConfig() {
        return null;
    }

    public StateNotification getConnectingConfig() {
        return null;
    }

    public StateNotification getPausedConfig() {
        return null;
    }

    public StateNotification getIdleConfig() {
        return null;
    }

    public StateNotification getCnlConfig() {
        return null;
    }

    /** Title and message for one VPN state. */
    public static class StateNotification {
        public String title;
        public String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
