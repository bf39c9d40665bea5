// Stand-in for AndroidX AppCompat's AppCompatActivity, which Maven Central does not serve: a
// framework Activity whose toolbar becomes the framework action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // A new wrapper on each call, where AppCompat keeps one.
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
