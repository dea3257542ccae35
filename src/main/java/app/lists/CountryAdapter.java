/*
 * Binds country rows to flag-and-name items in a RecyclerView, and derives both the flag image and
 * the display name from each row's country code. The countries list is assigned from outside after
 * construction and may still be null, which counts as zero items. Each bound item gets a
 * CountryClickListener, which reads the same list and listener back from this adapter at tap time.
 */
package app.lists;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.CountryRow;

import app.vpn.data.CountryInfo;

import dalmenia.vconnect.freeplay.R;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter {
   /**
    * Read both when binding and inside CountryClickListener when tapped, so both see whatever list
    * is assigned at that moment.
    */
   public List<CountryRow> countries;
   public Context context;
   /**
    * CountryClickListener casts this to FlagCountryActivity.CountrySelectListener, so any other
    * implementation fails with a ClassCastException on tap.
    */
   public CountryAdapter.CountryListener listener;

   public CountryAdapter(CountryAdapter.CountryListener listener, Activity activity) {
      this.listener = listener;
      this.context = activity;
      activity.getSharedPreferences("FireVPNPro_pref", Context.MODE_PRIVATE).edit();
   }

   @Override
   public int getItemCount() {
      List<CountryRow> list = this.countries;
      return list != null ? list.size() : 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
      CountryAdapter.CountryViewHolder holder = (CountryAdapter.CountryViewHolder)vh;
      // The row is looked up by the holder's current adapter position rather than by the position
      // argument.
      CountryInfo info = this.countries.get(holder.getAdapterPosition()).callback;
      // A locale with only a country part gives a name in the device language, e.g. code "DE"
      // gives "Germany" on an English device.
      Locale loc = new Locale("", info.getCode());
      ImageView flag = holder.flag;
      Context context = this.context;
      // Flag drawables are named after the lower-case country code
      String drawableName = info.getCode().toLowerCase(Locale.ROOT);
      // getIdentifier returns 0 when no drawable has that lower-cased name.
      flag.setImageResource(context.getResources().getIdentifier(drawableName, "drawable", "dalmenia.vconnect.freeplay"));
      holder.name.setText(loc.getDisplayCountry());
      holder.itemView.setOnClickListener(new CountryClickListener(this, holder));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new CountryAdapter.CountryViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_flag_list, parent, false));
   }

   public interface CountryListener {
   }

   public static class CountryViewHolder extends RecyclerView.ViewHolder {
      public ImageView flag;
      public TextView name;

      public CountryViewHolder(View view) {
         super(view);
         this.name = view.findViewById(R.id.region_title);
         this.flag = view.findViewById(R.id.country_flag);
      }
   }
}
