/*
 * Immutable holder of a name, a URL, an untyped item list and a label; the list is stored by
 * reference, not copied.
 */
package ad.handlers;

import java.net.URL;
import java.util.ArrayList;

public final class AdResource {
    public final String     name;
    public final URL        url;
    public final ArrayList  items;
    public final String     label;

    public AdResource(String name, URL url, ArrayList items, String label) {
        this.name  = name;
        this.url   = url;
        this.items = items;
        this.label = label;
    }
}
