/*
 * Chooses the country code for a connection once the country list arrives, saves it, and hands on
 * to a login check. onSuccess picks by the package-mbanner setting: "0" takes a fresh random
 * country each time, and "1" reuses the saved "mycountry" value unless it is blank or missing from
 * the activity's freeCountries, in which case it picks and saves a random one. It writes its
 * results straight into the shared VpnConnectActivity fields, commits the code under
 * "selected_country", and continues through checkLogin with a VpnConnectListener.
 */
package dalmenia.vconnect.freeplay.myacti;

import app.ads.PrefsEditorHolder;
import app.ads.PrefsWriter;

import app.vpn.callback.ResultCallback;
import app.vpn.data.CountryInfo;
import app.vpn.exception.VpnException;
import app.vpn.response.CountriesResponse;

import java.util.List;
import java.util.Random;

public class CountrySelector implements ResultCallback<CountriesResponse> {

    public final VpnConnectActivity activity;

    public CountrySelector(VpnConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CountriesResponse result) {
        List<CountryInfo> countries = result.getCountries();
        // An empty list has nothing to pick from, so no random country is chosen in either mode.
        if (!countries.isEmpty() && activity.settings.getPackageMbanner().equalsIgnoreCase("0")) {
            activity.lastIndex = countries.size() - 1;
            // Uniform pick over all countries; with 10 entries lastIndex is 9 and the index is 0
            // to 9.
            activity.randomIndex = new Random().nextInt(activity.lastIndex + 1);
            activity.selectedCountry = countries.get(activity.randomIndex).getCode();
        } else if (activity.settings.getPackageMbanner().equalsIgnoreCase("1")) {
            activity.selectedCountry = activity.settings.prefs.getString("mycountry", "");

            // Example: a saved "fr" is kept because it is in freeCountries, while a saved "jp" is
            // replaced.
            if (!countries.isEmpty() && (activity.selectedCountry.equalsIgnoreCase("")
                    || !activity.freeCountries.contains(activity.selectedCountry))) {
                activity.lastIndex = countries.size() - 1;
                activity.randomIndex = new Random().nextInt(activity.lastIndex + 1);
                activity.selectedCountry = countries.get(activity.randomIndex).getCode();

                PrefsWriter.putPref(activity.settings.prefs, "mycountry", activity.selectedCountry);
            }
        }

        activity.vpnConfig = new PrefsEditorHolder(activity);
        activity.vpnConfig.prefEditor.putString("selected_country", activity.selectedCountry).commit();

        activity.checkLogin(new VpnConnectListener(this));
    }

    @Override
    public void onFailure(VpnException e) {
        // Clears the flags that startConnection set, so selectServer and a new connect accept taps
        // again.
        activity.busy = false;
        activity.connecting = false;
        activity.showError(e);
    }
}
