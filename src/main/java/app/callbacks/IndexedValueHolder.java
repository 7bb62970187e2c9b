/*
 * Holds a value and an int index in final fields, as a listeners.ValueListener.
 */
package app.callbacks;

public final class IndexedValueHolder implements listeners.ValueListener
{
    public final int index;

    public final Object value;

    public IndexedValueHolder(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
