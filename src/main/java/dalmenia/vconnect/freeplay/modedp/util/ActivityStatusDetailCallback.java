/*
 * Holds an ActivityStatusDetail behind the adapter's callback interface, so
 * RelatedStatusItemClickListener can cast back and reach that screen.
 */
package dalmenia.vconnect.freeplay.modedp.util;

public class ActivityStatusDetailCallback implements RelatedStatusAdapter.RelatedStatusCallback {

    public final ActivityStatusDetail detail;

    public ActivityStatusDetailCallback(ActivityStatusDetail detail) {
        this.detail = detail;
    }
}
