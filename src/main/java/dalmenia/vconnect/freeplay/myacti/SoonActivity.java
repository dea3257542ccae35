/*
 * Shows a simple screen with three image buttons: one opens the privacy policy link in a browser,
 * one shares the app by text, and one opens the app's store page. AdConfig is created only to
 * supply the policy link.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.ads.IntentColorHelper;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

public class SoonActivity extends BaseActivity
{

    public Context context;
    public AdConfig appSettings;

    public ImageView shareButton, rateButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soon);

        context = this;

        appSettings = new AdConfig(this);

        shareButton = findViewById(R.id.img_share);
        rateButton = findViewById(R.id.img_rate);
        ImageView policyButton = findViewById(R.id.img_poli);

        policyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // An empty policy link makes the tap do nothing.
                if (!appSettings.getPrivacyPolicyLink().equalsIgnoreCase(""))
                {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    Bundle browserConfig = new Bundle();
                    // These extras follow the Android support custom tabs intent keys: a null
                    // session binder, instant apps enabled and a black toolbar color.
                    browserConfig.putBinder("android.support.customtabs.extra.SESSION", null);
                    browserIntent.putExtras(browserConfig);
                    browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // setPackage limits the view intent to that single browser package.
                    browserIntent.setPackage("com.android.chrome");
                    IntentColorHelper.putColorExtra(context, R.color.black, browserIntent, "android.support.customtabs.extra.TOOLBAR_COLOR");
                    browserIntent.setData(Uri.parse(appSettings.getPrivacyPolicyLink()));
                    ContextCompat.startActivity(context, browserIntent, null);
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent textSendIntent = new Intent();
                textSendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app name, a fixed description and a store page URL built
                // from this app's package name.
                textSendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\nyou can browse all social websites and download all HD videos from your own social media accounts.\nCheck below link\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                textSendIntent.setType("text/plain");
                // A chooser is used, so the user picks the target app each time.
                startActivity(Intent.createChooser(textSendIntent, "share"));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try {
                    // The market scheme is tried first. ActivityNotFoundException, thrown when no
                    // app handles it, falls back to the same page over https.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }
}
