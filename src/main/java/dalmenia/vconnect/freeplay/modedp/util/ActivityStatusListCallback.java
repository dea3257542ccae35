/*
 * Holds an ActivityStatusList behind StatusAdapter.ActivityRef; showStatuses stores a fresh one in
 * the adapter's activityRef.
 */
package dalmenia.vconnect.freeplay.modedp.util;

public class ActivityStatusListCallback implements StatusAdapter.ActivityRef {
    public final ActivityStatusList activity;

    public ActivityStatusListCallback(ActivityStatusList activity) {
        this.activity = activity;
    }
}
