/*
 * Sets the activity's pendingAction to "login" and then calls the static handleAction, so the
 * value is already stored when that method runs.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

public class LoginClickListener implements View.OnClickListener {
    public final InstaMainActivity activity;

    public LoginClickListener(InstaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pendingAction = "login";
        InstaMainActivity.handleAction(activity);
    }
}
