package events;

import java.util.HashMap;

/** Named values of one analytics event, added as (value, name). */
public class EventProperties {
    private final HashMap<String, Object> values;

    public EventProperties(int capacity) {
        this.values = new HashMap<>(capacity);
    }

    /** Stores value under name. */
    public void put(Object value, String name) {
        values.put(name, value);
    }
}
