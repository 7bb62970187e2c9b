/*
 * Opens one of three support links with an ACTION_VIEW intent chosen by type. Types 0 and 1 start
 * a plain view intent, while any other value first tries the Telegram app and falls back to any
 * app that can open the link.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SocialLinkClickListener implements View.OnClickListener {

    public final Context context;
    public final int type;

    public SocialLinkClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // type selects which support link to open
        switch (type) {
            case 0: {
                // Not guarded, so an ActivityNotFoundException from startActivity propagates if no
                // app can open the link.
                context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+exampleInvite")));
                break;
            }
            case 1: {
                context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=10000000000000"))
                );
                break;
            }
            default: {
                try { // Try opening the link in the Telegram app
                    Intent handle = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/ExampleSupportChannel"));
                    // setPackage limits the intent to the Telegram app; if it isn't installed,
                    // startActivity throws ActivityNotFoundException, which is caught below.
                    handle.setPackage("org.telegram.messenger");
                    context.startActivity(handle);
                } catch (ActivityNotFoundException e) { // If Telegram app not installed, open in browser
                    // The same link without a package, so any installed handler such as a browser
                    // can open it; this call isn't guarded.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/ExampleSupportChannel")));
                }
                break;
            }
        }

    }
}
