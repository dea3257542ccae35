/*
 * Signs a user in to Instagram from this screen. The button calls login, which checks both fields
 * and posts them through OkHttp. onResponse runs on a worker thread, where it reads the JSON
 * verdict and the Set-Cookie headers. It then hands both to finishLogin on the UI thread, which
 * saves the session in the shared preferences and closes the screen.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;

import app.download2.InstagramLoader;
import app.download2.DownloadUtils;
import app.download2.PreferencesManager;
import base.BaseActivity;

import dalmenia.vconnect.freeplay.R;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Instagram sign-in: posts the user name and password to the web login; on success the session
 * cookies it sets are stored (IsInstaLogin, Cookies, csrf, session_id, user_id) and the screen
 * returns RESULT_OK.
 */
public class LoginActivity extends BaseActivity {
    public EditText userName, password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_login);
        userName = findViewById(R.id.et_username);
        password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    public void login() {
        // The user name is trimmed but the password is taken exactly as typed, so spaces in it are
        // kept.
        String user = userName.getText().toString().trim(), pass = password.getText().toString();
        if (user.isEmpty() || pass.isEmpty()) {
            DownloadUtils.showToast(this, getString(R.string.enter_login));
            return;
        }
        // The password field is a fixed prefix, version 0, the current time in whole seconds and
        // the plain password, joined by colons; at 12,345,678 ms a password secret gives a value
        // ending in :0:12345:secret.
        FormBody body = new FormBody.Builder().add("username", user)
                .add("enc_password", "#PWD_INSTAGRAM_BROWSER:0:" + System.currentTimeMillis() / 1000 + ":" + pass).build();
        Request request = new Request.Builder().url("https://www.instagram.com/accounts/login/ajax/").post(body)
                .header("User-Agent", InstagramLoader.USER_AGENT).header("X-Requested-With", "XMLHttpRequest").build();
        // enqueue returns at once and both callbacks run on an OkHttp worker thread, so every
        // toast or screen change is posted with runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DownloadUtils.showToast(LoginActivity.this, getString(R.string.network_error));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean authenticated;
                try {
                    // optBoolean gives false when the field is missing, and a body that is not
                    // JSON lands in the catch, so either case counts as not signed in.
                    authenticated = new JSONObject(response.body().string()).optBoolean("authenticated");
                } catch (Exception e) {
                    authenticated = false;
                }
                Map<String, String> cookies = new LinkedHashMap<>();
                for (String header : response.headers("Set-Cookie")) {
                    // Only the name=value part before the first semicolon is kept: sessionid=abc;
                    // Path=/ gives key sessionid and value abc. A repeated name keeps its first
                    // place in the map but takes the later value.
                    String pair = header.split(";")[0];
                    cookies.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                // Success needs both the JSON flag and a sessionid cookie.
                boolean ok = authenticated && cookies.containsKey("sessionid");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishLogin(ok, cookies);
                    }
                });
            }
        });
    }

    public void finishLogin(boolean ok, Map<String, String> cookies) {
        if (!ok) {
            DownloadUtils.showToast(this, getString(R.string.login_failed));
            return;
        }
        StringBuilder all = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            // Cookies are joined in arrival order with a semicolon and space, so csrftoken=x then
            // sessionid=abc gives csrftoken=x; sessionid=abc.
            all.append(all.length() == 0 ? "" : "; ").append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        // cookies.get gives null for any of these cookies the server did not send.
        PreferencesManager.getInstance(this).preferences.edit().putBoolean("IsInstaLogin", true)
                .putString("Cookies", all.toString()).putString("csrf", cookies.get("csrftoken"))
                .putString("session_id", cookies.get("sessionid")).putString("user_id", cookies.get("ds_user_id")).apply();
        setResult(RESULT_OK);
        finish();
    }
}
