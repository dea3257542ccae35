package app.ads;

import android.content.SharedPreferences;

public final class PrefsWriter {

    /**
     * Persists a string value into the provided shared preferences instance.
     *
     * @param pref shared preferences backing store
     * @param key preference key
     * @param value string value to store
     */
    public static void putPref(SharedPreferences pref, String key, String value) {
        // commit blocks the calling thread until written. Its result is discarded, so a failed
        // write goes unreported.
        pref.edit().putString(key, value)
                .commit();
    }
}
