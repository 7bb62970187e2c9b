/*
 * Holds a shared boxed Boolean false constant; the class is abstract, so it cannot be instantiated
 * directly.
 */
package app.callbacks;

public abstract class Constants {
    public static final Boolean FALSE = false;
}
