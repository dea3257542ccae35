package app.download2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private preferences file "AllInOneDownloader" behind one shared, lazily created
 * instance.
 */
public class PreferencesManager {

    public SharedPreferences preferences;
    public static PreferencesManager instance;

    public PreferencesManager(Context context) {
        preferences = context.getSharedPreferences("AllInOneDownloader", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return that same instance.
     */
    public static PreferencesManager getInstance(Context context) {
        if (instance == null)
            instance = new PreferencesManager(context);
        return instance;
    }
}
