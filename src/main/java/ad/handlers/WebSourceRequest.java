/*
 * Holds a cacheable flag, a WebTriggerRequest and a message, each set once in the constructor with
 * no null checks.
 */
package ad.handlers;

public final class WebSourceRequest {
    public final boolean                cacheable;
    public final WebTriggerRequest      response;
    public final String                 message;

    public WebSourceRequest(boolean cacheable, WebTriggerRequest response, String message) {
        this.cacheable  = cacheable;
        this.response   = response;
        this.message    = message;
    }
}
