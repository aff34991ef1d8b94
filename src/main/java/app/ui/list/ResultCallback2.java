/*
 * Receives a finished operation's success flag, title and message.
 */
package app.ui.list;

public interface ResultCallback2 {
    void onResult2(boolean success, String title, String message);
}
