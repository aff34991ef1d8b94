/*
 * Single callback with no arguments, run through execute.
 */
package app.ui.list;

public interface ActionCallback {
    void execute();
}
