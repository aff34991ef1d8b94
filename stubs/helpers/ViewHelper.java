// Stand-in for the view helper object that the wiring's kind 22 keeps beside its widget; nothing
// reads its members.
package helpers;

/** The helper kept with a widget. */
public class ViewHelper {
}
