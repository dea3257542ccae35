/*
 * Builds one shared Retrofit with an RxJava2 call adapter and a Gson converter, over an OkHttp
 * client that has two-minute read, connect and write timeouts. Each response passes through
 * processResponse, which re-serializes 200 bodies that parse as a JSON object. It also passes
 * through a body-level logger with cookie headers redacted. getStoryApi hands out StoryApi proxies
 * built from that Retrofit.
 */
package app.download2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    /**
     * Class loading runs this constructor and fills retrofit. Since retrofit has no initializer of
     * its own, its later declaration does not reset it to null.
     */
    public static final ApiClient instance = new ApiClient();
    public static Retrofit retrofit;

    public ApiClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        logging.redactHeader("Cookie");
        logging.redactHeader("Set-Cookie");

        // The custom interceptor is added first, so its chain.proceed goes through the logger,
        // which therefore logs the response before processResponse rewrites it.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        try {
                            // An IOException is printed and thrown on to the caller.
                            return processResponse(chain);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw e;
                        }
                    }
                })
                .addInterceptor(logging)
                .build();

        String url = "https://www.instagram.com/";
        // Only the first construction builds Retrofit; later ones keep it, along with the client
        // it was built with.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(new com.google.gson.Gson()));
            // Each StoryApi method takes its address through @Url: an absolute address replaces
            // this base, and a relative one is resolved against it.
            builder.baseUrl(url);
            Objects.requireNonNull(client, "client == null");
            builder.client(client);
            retrofit = builder.build();
        }
    }

    /**
     * Only 200 responses are rewritten. Their body is parsed as a JSON object and re-serialized,
     * which normalizes its formatting. A SocketTimeoutException is printed and thrown on.
     */
    public Response processResponse(Interceptor.Chain chain) throws IOException {
        Response response = null;
        try {
            Request request = chain.request();

            response = chain.proceed(request);

            // Responses with any other code are returned as received.
            if (response.code() == 200) {
                MediaType mediaType = null;
                String rawJson = null;
                try {
                    mediaType = response.body().contentType();
                    if (mediaType != null) mediaType.toString();
                    // string() reads the whole body and closes it, so the response has to be
                    // rebuilt with a fresh body before it goes on.
                    rawJson = response.body().string();

                    // A body that is not a JSON object, such as an array or an HTML page, throws
                    // JSONException here and takes the catch path.
                    JSONObject json = new JSONObject(rawJson);
                    rawJson = json.toString();

                    String responseStrTemp = "";
                    responseStrTemp = rawJson;
                    // cuts the body into 4050-character chunks; the chunks are not used
                    int chunkLength = 4050;
                    // For 9000 characters the loop runs i = 0 to 2 and cuts 0–4050, 4050–8100 and
                    // 8100–9000.
                    for (int i = 0; i <= responseStrTemp.length() / chunkLength; i++) {
                        int lastCount = (i + 1) * chunkLength;
                        if (lastCount >= responseStrTemp.length()) {
                            responseStrTemp.substring(i * chunkLength);
                        } else {
                            responseStrTemp.substring(i * chunkLength, (i + 1) * chunkLength);
                        }
                    }

                    ResponseBody responseBody = ResponseBody.create(mediaType, rawJson);
                    Response.Builder newResponse;
                    newResponse = response.newBuilder();
                    response = newResponse.body(responseBody).build();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // the original body has already been read, so hand it on again
                    if (rawJson != null) {
                        return response.newBuilder().body(ResponseBody.create(mediaType, rawJson)).build();
                    }
                    return response;
                }
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw e;
        }
        return response;
    }

    /**
     * Creates a new proxy from the shared retrofit on each call.
     */
    public StoryApi getStoryApi() {
        return retrofit.create(StoryApi.class);
    }
}
