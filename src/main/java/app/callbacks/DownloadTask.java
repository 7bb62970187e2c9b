/*
 * Streams a file from an HTTP URL to app-specific external storage on a background thread and
 * publishes a percentage while it reads. It then hands the finished file to
 * UpdateAppActivity.installApk on the main thread. doInBackground returns true only once the whole
 * stream has been written; any exception returns false and no installer opens.
 */
package app.callbacks;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.dranono.games.UpdateAppActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK from url into the app's Downloads folder as fileName, shows the
 * percentage in UpdateAppActivity.percentText and opens the installer when the file is complete.
 */
public final class DownloadTask extends AsyncTask<Void, Integer, Boolean> {

    /**
     * All three fields are read in doInBackground without checks, so they must be set before
     * execute().
     */
    public UpdateAppActivity activity;
    public String url;
    public String fileName;

    @Override
    protected Boolean doInBackground(Void... params) {
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            // The length is -1 when the server does not send it; no percentage is shown then.
            int length = connection.getContentLength();
            File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            input = connection.getInputStream();
            output = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            long total = 0;
            int count;
            while ((count = input.read(buffer)) != -1) {
                total += count;
                if (length > 0) {
                    // total is a long, so total * 100 cannot overflow for large files. Example:
                    // 30,000,000 of 50,000,000 bytes gives 60.
                    publishProgress((int) (total * 100 / length));
                }
                output.write(buffer, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            connection.disconnect();
            return true;
        } catch (Exception e) {
            Log.e("DownloadTask", "APK download failed", e);
            return false;
        } finally {
            closeQuietly(output);
            closeQuietly(input);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // percentText is a static view that may be null, and progress is then dropped.
        if (UpdateAppActivity.percentText != null) {
            UpdateAppActivity.percentText.setText(progress[0] + "%");
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // installApk gets the same fileName the file was saved under.
        if (done) {
            UpdateAppActivity.installApk(activity, fileName);
        }
    }
}
