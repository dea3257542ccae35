/* Stand-in for the VPN SDK's notification manager (m0_2 by its name) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import app.logging.Logger;

import java.util.concurrent.Executor;

public class NotificationService extends m0_2 {
    public Context context;
    public Executor executor = Runnable::run;
    public Logger logger = a;

    public static class NotificationParams extends m0_2.a_2 {
        public NotificationParams(String title, String text, int smallIcon, String channelId, PendingIntent contentIntent, Bitmap largeIcon) {
            super(title, text, smallIcon, channelId, contentIntent, largeIcon);
        }
    }
}
