/*
 * Supplies one untyped result value through getValue.
 */
package app.dispatch;

public interface ResultProvider {

    Object getValue();

}
