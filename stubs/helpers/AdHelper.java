// Stand-in for the app's ad helper: no ad network here, so no banner loads and no interstitial
// shows.
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

public final class AdHelper {

    private AdHelper() {
    }

    public static void loadBanner(Activity activity, AdView banner) {
    }

    public static void showInterstitial(Activity activity, boolean show) {
    }
}
