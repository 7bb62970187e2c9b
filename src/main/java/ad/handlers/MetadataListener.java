/*
 * Receives the named metadata bundle built by GmsgMetadataHandler's kind 0 path.
 */
package ad.handlers;

import android.os.Bundle;

public interface MetadataListener {
    void handleMetadata(String name, Bundle metadata);
}
