/* Stand-in for the VPN SDK's notification manager (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import app.logging.Logger;
import vpn.CloseClickListener;

public class m0_2 {
    public Logger a = new Logger("NotificationManager");
    public Context b;
    public h_2 c = new h_2();
    public CloseClickListener e = new CloseClickListener();

    /** Notification contents. */
    public static class a_2 {
        public final String title;
        public final String text;
        public final int smallIcon;
        public final String channelId;
        public final PendingIntent contentIntent;
        public final Bitmap largeIcon;

        public a_2(String title, String text, int smallIcon, String channelId, PendingIntent contentIntent, Bitmap largeIcon) {
            this.title = title;
            this.text = text;
            this.smallIcon = smallIcon;
            this.channelId = channelId;
            this.contentIntent = contentIntent;
            this.largeIcon = largeIcon;
        }
    }
}
