/*
 * Media scanner completion listener that ignores the path and URI and does nothing when a scan
 * finishes.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
    @Override
    public final void onScanCompleted(String path, Uri uri) {

    }
}
