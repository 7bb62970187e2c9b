/*
 * Receives app event names and info forwarded by GmsgMetadataHandler's kind 2.
 */
package ad.handlers;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
