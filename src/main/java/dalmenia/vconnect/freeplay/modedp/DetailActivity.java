/*
 * Inflates the activity_detail layout on creation and adds nothing beyond what BaseActivity
 * provides.
 */
package dalmenia.vconnect.freeplay.modedp;

import android.os.Bundle;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

public class DetailActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

    }



}
