/*
 * Shows a web page whose address comes from the "ad" preference, with a bottom banner when one is
 * configured. onCreate loads the layout and builds one AdConfig that serves both the banner
 * settings and the preference lookup. It reveals and fills the banner container only for banner
 * flag "0" or "1" with a non-blank ad code, then enables JavaScript before loading the page.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.ads.AdConfig;
import app.ads.BannerAdLoader;

import base.BaseActivity;

import dalmenia.vconnect.freeplay.R;

@SuppressLint("SetJavaScriptEnabled")
public class TermsActivity extends BaseActivity {
    public Context context;
    public WebView webView;

    public AdConfig settings;
    public BannerAdLoader bannerAdLoader;
    public LinearLayout adsContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        context = TermsActivity.this;
        webView = findViewById(R.id.webterms);

        settings = new AdConfig(context);

        adsContainer = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(this);

        if (settings.getBannerFlag().equalsIgnoreCase("0") || settings.getBannerFlag().equalsIgnoreCase("1")) {
            if (!settings.getBannerAdsCode().equalsIgnoreCase("")) {
                adsContainer.setVisibility(View.VISIBLE);
                bannerAdLoader.loadBanner(adsContainer);
            }
        }

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        // A blank "ad" value leaves the WebView empty instead of loading an empty address.
        if(!settings.prefs.getString("ad","").equalsIgnoreCase(""))
        webView.loadUrl(settings.prefs.getString("ad",""));
    }
}
