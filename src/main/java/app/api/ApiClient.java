package app.api;

import app.ads.AdConfig;

import dalmenia.vconnect.freeplay.MyApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The status/DP API client. Its base URL is the app backend's, which SplashActivity stores in pref
 * "decrypted"; the client is rebuilt when that value changes.
 */
public class ApiClient {
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        // The stored URL is read on every call.
        String baseUrl = new AdConfig(MyApplication.appContext).prefs.getString("decrypted", "");
        // The client is rebuilt only when the URL differs; otherwise the same instance is
        // returned. Retrofit's baseUrl throws IllegalArgumentException unless the value is a valid
        // URL ending in '/'.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        // Same as getClient().
        return getClient();
    }
}
