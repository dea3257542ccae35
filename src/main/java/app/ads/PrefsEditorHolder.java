package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the shared preferences editor for the persisted app configuration.
 */
public class PrefsEditorHolder {
    public SharedPreferences.Editor prefEditor;

    /**
     * Uses a separate preferences file from AdConfig's. Edits persist only after commit or apply.
     */
    public PrefsEditorHolder(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("FireVPNPro_pref",
                Context.MODE_PRIVATE);

        prefEditor = prefs.edit();
    }
}
