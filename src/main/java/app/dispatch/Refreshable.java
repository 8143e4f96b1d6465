/*
 * Declares one refresh operation that takes no argument and returns nothing.
 */
package app.dispatch;

public interface Refreshable {
    public void refresh();
}
