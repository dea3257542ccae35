/*
 * Retrofit interface that GETs the base URL's root with a format query, parsed into IpInfo.
 */
package app.download2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpApi {

    @GET("/")
    retrofit2.Call<IpInfo> fetchIp(@Query("format") String format);
}
