// Stand-in for the MoEngage SDK (its Firebase module, package com.moengage.firebase), holding only the members the app calls.
package com.moengage.firebase;

import android.app.Activity;
import android.net.Uri;

/**
 * Deep-link lookup for a screen opened from a link or push.
 */
public class MoEFireBaseHelper {

    /** The link the activity was opened with (its intent data), or null. */
    public static Uri getDeepLink(Activity activity) {
        return activity.getIntent().getData();
    }
}
