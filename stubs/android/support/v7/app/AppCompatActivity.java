/*
 * Stand-in for appcompat-v7's AppCompatActivity: a platform Activity whose Toolbar becomes the
 * platform action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar that a(Toolbar) set. */
    public ActionBar a() {
        return new ActionBar(getActionBar());
    }
}
