/*
 * Reads settings stored as strings in a private preferences file named after the app package, and
 * keeps two click counters there that read as 1 while unset. The counters rise through
 * checkAndIncrementClicks and incrementBackClicks only while below the limits stored under gfs_4
 * and gfs_3, and the limit checks test for equality with those limits; other classes reset the
 * counters to 1 after an ad or exit dialog closes. Numeric settings are parsed with
 * Integer.parseInt, so a stored non-number throws NumberFormatException. getFullList alone reads
 * the default preferences and parses JSON with Gson.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    /**
     * Private file named after the package; every getter and counter except getFullList uses it.
     */
    public SharedPreferences prefs;
     public Context context;

    /**
     * Parses the list stored under the given key into Qrk_model_full items. It reads the default shared
     * preferences, a different file from prefs. A missing key reaches the parser as "".
     */
    public ArrayList<Qrk_model_full> getFullList(String key) {
        com.google.gson.Gson parser = new com.google.gson.Gson();
        return parser.fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(key, ""), new com.google.gson.reflect.TypeToken<ArrayList<Qrk_model_full>>() {
        }.getType());
    }

    public AdConfig(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
    }
    /**
     * commit blocks until the value is written to disk; its success result is ignored.
     */
    public void setBackClickCount(int val) {
        prefs.edit().putInt("backclickcount", val)
                .commit();
    }
    public void setClickCount(int val) {
        prefs.edit().putInt("clickcount", val)
                .commit();
    }

    /**
     * Example: gfs_3 "3" and a back count of 3 give true. With gfs_3 unset, the limit is 0 and the
     * count starts at 1, so this is false.
     */
    public boolean isBackClickLimitReached() {

        return (Integer.parseInt(prefs.getString("gfs_3", "0")) == getBackClickCount());
    }

    public boolean isClickLimitReached() {

        return (Integer.parseInt(getGfs4()) == getClickCount());
    }

    /**
     * With flag true, the count rises only when gfs_2 is "yes" in any case; either way it must be
     * below gfs_4. Example: gfs_4 "3" moves the count from 1 to 2 to 3 and then stops, where
     * isClickLimitReached turns true.
     */
    public void checkAndIncrementClicks(boolean flag) {

        boolean increment = (flag ? (prefs.getString("gfs_2", "").equalsIgnoreCase("yes")
                && Integer.parseInt(getGfs4()) > getClickCount())
                : (Integer.parseInt(getGfs4()) > getClickCount()));

        if (increment) {
            setClickCount(getClickCount() + 1);
        }
    }

    /**
     * Stops at the gfs_3 limit; with gfs_3 unset (0), the count never moves.
     */
    public void incrementBackClicks() {
        if (Integer.parseInt(prefs.getString("gfs_3", "0"))  > getBackClickCount()) {
            setBackClickCount(getBackClickCount() + 1);
        }
    }

    public String getInterstitialAdId() {
        return prefs.getString("Interstialads_id", "");
    }

    /**
     * Parsed by the exit dialogs as a countdown in milliseconds, e.g. "5000" for five seconds.
     */
    public String getAfs2() {
        return prefs.getString("afs_2", "");
    }

public String getDisplayAdType() {
        return prefs.getString("display_ad_type", "");
	}

public String getVideoCode() {
        return prefs.getString("video_code", "");
	}

/** Which screen follows home: "0" the step screens, "1" the VPN, "2" the feature menu. */
public String getAfs1() {
        return prefs.getString("afs_1", "");
    }

    public String getAfs3() {
        return prefs.getString("afs_3", "");
}

/**
 * Defaults to "0", so without a stored limit the click count never rises and does not match its
 * starting value of 1.
 */
public String getGfs4() {
        return prefs.getString("gfs_4", "0");
}
public int getBackClickCount() {
        return prefs.getInt("backclickcount", 1);
}

public int getClickCount() {
        return prefs.getInt( "clickcount", 1);
}

public String getBannerAdsCode() {
        return prefs.getString("Bannerads_code", "");
}

public String getNativeAd() {
        return prefs.getString("nativead", "");
}

public String getPrivacyPolicyLink() {
        return prefs.getString("privacy_policy_link", "");
}

public String getNativeFlag() {
        return prefs.getString("is_native", "");
}

public String getBannerFlag() {
        return prefs.getString("is_banner", "");
}

public String getFullFlag() {
        return prefs.getString("is_full", "");
}

public String getNativeBannerFlag() {
        return prefs.getString("is_native_banner", "");
}

public String getMyResult() {
        return prefs.getString("myresult", "");
}

public String getQLargeImage() {
        return prefs.getString("q_large_img", "");
}

public String getQuitSmallImage() {
        return prefs.getString("q_small_img", "");
}

public String getPackageLovinId() {
        return prefs.getString("package_lovin_id", "");
}

public String getPackageQurekaId() {
        return prefs.getString("package_qureka_id", "");
}

public String getPackageMid() {
        return prefs.getString("package_mid", "");
}

public String getPackageInterstitial() {
        return prefs.getString("package_intersital", "");
}

public String getPackageLovinInterstitial() {
        return prefs.getString("package_lovin_interstital", "");
}

public String getPackageLovinBanner() {
        return prefs.getString("package_lovin_banner", "");
}

public String getPackageQurekaInterstitial() {
        return prefs.getString("package_qureka_interstital", "");
}

public String getPackageUnityInterstitial() {
        return prefs.getString("package_unity_interstital", "");
}

public String getPackageMbanner() {
        return prefs.getString("package_mbanner", "");
}

public String getPackageMnative() {
        return prefs.getString("package_mnative", "");
}

/** The promo link; empty means no promo is shown. */
public String getQuitLink() {
        return prefs.getString("q_link", "");
}
}
