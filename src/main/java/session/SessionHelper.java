package session;

import android.content.Context;

/**
 * Single instance holding the context whose saved language the splash screen applies. The splash
 * screen sets context and creates the instance.
 */
public final class SessionHelper {
    public static Context context;
    public static volatile SessionHelper instance;

    public SessionHelper() {
    }
}
