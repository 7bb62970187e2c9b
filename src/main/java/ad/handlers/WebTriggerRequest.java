/*
 * Holds a type, a count, an untyped entries list and a description; the constructor takes an
 * ArrayList, keeps that same reference and exposes it only as a List.
 */
package ad.handlers;

import java.util.ArrayList;
import java.util.List;

public final class WebTriggerRequest {
    public final String         type;
    public final int            count;
    public final List           entries;
    public final String         description;

    public WebTriggerRequest(String type, int count, ArrayList entries, String description) {
        this.type        = type;
        this.count       = count;
        this.entries     = entries;
        this.description = description;
    }
}
