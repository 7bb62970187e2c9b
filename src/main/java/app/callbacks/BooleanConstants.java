/*
 * Holds one static constant that refers to Boolean.FALSE.
 */
package app.callbacks;

public abstract class BooleanConstants
{
    public static final Boolean FALSE = Boolean.FALSE;
}
