/*
 * Shows a long toast, on the application context of the activity that owns the load task, reading
 * "No Data Available." followed directly by the JSON parser's message; LoadVideosTask posts it to
 * the main thread when parsing fails.
 */
package dalmenia.vconnect.freeplay.trendv;

import android.widget.Toast;

import org.json.JSONException;

public class JsonErrorToastRunnable implements Runnable {
    public final VListActivity.LoadVideosTask loadTask;
    public final JSONException error;

    public JsonErrorToastRunnable(VListActivity.LoadVideosTask loadTask, JSONException error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(
                        loadTask.getActivity().getApplicationContext(),
                        "No Data Available." + error.getMessage(),
                        Toast.LENGTH_LONG)
                .show();
    }
}
