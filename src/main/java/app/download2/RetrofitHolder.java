package app.download2;

import o9.o_2;

/**
 * Shared Retrofit instance slot; it stays null until something assigns it.
 */
public class RetrofitHolder {

    public static o_2 retrofit;

}
