// Stand-in for the app's Firebase helper: no Firebase here, so setting it up does nothing.
package helpers;

import android.content.Context;

public class FirebaseHelper {

    public FirebaseHelper(Context context) {
    }

    public void init() {
    }
}
