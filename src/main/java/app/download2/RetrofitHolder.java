package app.download2;

import retrofit2.Retrofit;

/**
 * Holds a static Retrofit field; this class never sets it.
 */
public class RetrofitHolder {

    public static Retrofit retrofit;

}
