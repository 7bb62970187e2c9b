/*
 * Immutable TargetCallback value that pairs an arbitrary target object with an int index, both
 * fixed at construction.
 */
package app.callbacks;

import listeners.TargetCallback;

public final class IndexedTarget implements TargetCallback {
    public final int index;
    public final Object target;

    public IndexedTarget(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
