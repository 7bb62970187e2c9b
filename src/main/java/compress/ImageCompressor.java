package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales the image in mFile down to at most mMaxWidth wide, keeping its aspect ratio, and writes it
 * as a JPEG of quality mQuality named fileName + ".jpg" into the cache directory.
 */
public final class ImageCompressor {

    public final Context context;
    public int mMaxWidth;
    public int mQuality;
    public File mFile;
    public String fileName;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns the compressed file. An image already within the limits is only re-encoded.
     */
    public File compress() throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Cannot decode " + mFile);
        }
        float scale = Math.min(1f, (float) mMaxWidth / bitmap.getWidth());
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File out = new File(context.getCacheDir(), fileName + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, stream);
        stream.flush();
        stream.close();
        return out;
    }
}
