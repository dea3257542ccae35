/*
 * Lists other apps in a four-column grid built from the JSON string that AdConfig.getMyResult
 * returns. onCreate starts an AsyncTask that parses the string into RadioModel entries in the
 * shared apps list off the main thread. Its onPostExecute then either attaches a MoreAppsAdapter
 * over that list or hides the grid and shows the empty text. Tapping a cell opens that entry's
 * app_link with a VIEW intent, using the cell position as the index into apps.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.lists.MoreAppsAdapter;

import app.ads.AdConfig;
import app.ads.RecyclerClickListener;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.RadioModel;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppMoreActivity extends BaseActivity {
    public Context context;

    /**
     * Filled only by the background task, in JSON array order; the adapter and the tap handler
     * both index it by the same position.
     */
    public ArrayList<RadioModel> apps = new ArrayList<>();
    public TextView emptyText;
    public RecyclerView appRecycler;

    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_more);
        context = this;
        adConfig = new AdConfig(this);

        emptyText = findViewById(R.id.txtdata);
        appRecycler = findViewById(R.id.moreapprec);
        // The task starts before the touch listener is attached, but a tap reads apps only when it
        // happens, and cells exist only after the adapter is set.
        new AppMoreLoadAppsTask().execute();
        appRecycler.addOnItemTouchListener(new RecyclerClickListener(getApplicationContext(), new RecyclerClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try
                {
                    // If no installed app can handle the link, the ActivityNotFoundException is
                    // printed and the tap does nothing else.
                    startActivity(new Intent("android.intent.action.VIEW",Uri.parse(apps.get(position).app_link)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }));


    }

    public class AppMoreLoadAppsTask extends AsyncTask<Void, Void, Void> {
        public String response = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            response = adConfig.getMyResult();
            // A null or empty result skips parsing and leaves apps empty, so onPostExecute shows
            // the empty text instead of the grid.
            if (response != null) {
                try {
                    if (!response.equalsIgnoreCase("")) {
                        // A malformed string, or an element missing any of the four keys, throws;
                        // the catch keeps the entries added before the failure, so if the third
                        // object lacks app_logo only the first two are listed.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject radioObject = jsonArray.getJSONObject(i);
                            RadioModel item = new RadioModel();
                            item.app_name = radioObject.getString("app_name");
                            item.app_link = radioObject.getString("app_link");
                            item.package_name = radioObject.getString("package_name");
                            item.logo = radioObject.getString("app_logo");
                            apps.add(item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            if(apps.size()!=0) {

                appRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                MoreAppsAdapter rvAdapter = new MoreAppsAdapter(context, apps);
                appRecycler.setAdapter(rvAdapter);
            }
            else{
                appRecycler.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);

            }
        }

    }
}
