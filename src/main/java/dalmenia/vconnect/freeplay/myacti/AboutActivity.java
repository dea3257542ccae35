/*
 * Shows the about screen and fills its version label with the versionName of this app's own
 * installed package when the activity is created.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

public class AboutActivity extends BaseActivity {
    public Context context;

    public TextView versionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        context = this;
        versionView = findViewById(R.id.txtversion);


        try {
            // Looks up the package info for this app's own package name; the metadata flag adds
            // extra data, but versionName is read either way.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String version = pInfo.versionName;
            // For a versionName of 2.1 the label reads Version : 2.1.
            versionView.setText("Version : "+version);
        } catch (PackageManager.NameNotFoundException e) {
            // the version text is simply left unset
        }


    }
}
