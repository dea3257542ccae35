/*
 * Posted to the UI thread by BaseVpnActivity.updateConnectionState with the code from
 * loadCountryCode. It writes the owner's flag image and server name, or the earth icon when the
 * code is empty.
 */
package app.activities;

import android.content.res.Resources;

import dalmenia.vconnect.freeplay.R;

import java.util.Locale;

/**
 * Sets the flag image and the country name from the country code.
 */
public class CountryFlagUpdater implements Runnable {
    public final BaseVpnActivity owner;
    public final String countryCode;

    public CountryFlagUpdater(BaseVpnActivity owner, String countryCode) {
        this.owner = owner;
        this.countryCode = countryCode;
    }

    @Override
    public void run() {
        if (!countryCode.equals("")) {
            Locale locale = new Locale("", countryCode);

            Resources res = owner.getResources();
            // Looks up a drawable named after the lowercased code, so "US" looks for
            // "drawable/us". getIdentifier returns 0 when no drawable has that name.
            int id = res.getIdentifier("drawable/" + countryCode.toLowerCase(Locale.ROOT), null, owner.getPackageName());

            owner.countryFlag.setImageResource(id);
            // Uses the default locale's name for the region, so "DE" shows "Germany" on an English
            // device.
            owner.serverNameText.setText(locale.getDisplayCountry());
        } else {
            owner.countryFlag.setImageDrawable(owner.getResources().getDrawable(R.drawable.ic_earth));
        }
    }
}
