/*
 * On a country tap, serializes the tapped row to JSON and returns it as the result of the activity
 * that holds the region callback, then finishes that activity.
 */
package app.lists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.CountryRow;

import dalmenia.vconnect.freeplay.myacti.FlagCountryActivity;

import java.util.Objects;

import com.google.gson.Gson;

public class CountryClickListener implements View.OnClickListener {
   public final CountryAdapter adapter;
   public final CountryAdapter.CountryViewHolder holder;

   public CountryClickListener(CountryAdapter adapter, CountryAdapter.CountryViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      CountryAdapter adapter = this.adapter;
      CountryAdapter.CountryListener listener = adapter.listener;
      CountryRow model = adapter.countries.get(this.holder.getAdapterPosition());
      // This cast requires the adapter's listener to be a
      // FlagCountryActivity.CountrySelectListener. The null check below runs before the row's flag
      // is tested, so a missing callback throws even for rows that would not be returned.
      FlagCountryActivity.RegionResultCallback callback = (FlagCountryActivity.RegionResultCallback) ((FlagCountryActivity.CountrySelectListener) listener).activity.regionCallback;
      Objects.requireNonNull(callback);
      // Ad entries are not selectable as a country
      if (!model.loaded) {
         Intent intent = new Intent();
         Bundle bundle = new Bundle();
         // The row is stored under "Country_data" inside a bundle, and the bundle goes in the
         // intent under "Bundle", so a receiver must read both keys to recover it.
         bundle.putString("Country_data", (new Gson()).toJson(model));
         intent.putExtra("Bundle", bundle);
         callback.activity.setResult(Activity.RESULT_OK, intent);
         callback.activity.finish();
      }
   }
}
