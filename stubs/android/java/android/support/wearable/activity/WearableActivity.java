/*
 * Stand-in for the Wearable Support Library's WearableActivity (com.google.android.support:wearable, not served by
 * the Maven registry). No watch can be had, so this is a plain stand-in written from the app's call site.
 */
package android.support.wearable.activity;

import android.app.Activity;
import android.view.WindowManager;

public class WearableActivity extends Activity {
    /** Keeps the activity on screen, as ambient mode keeps it shown instead of the watch face. */
    public final void setAmbientEnabled() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
