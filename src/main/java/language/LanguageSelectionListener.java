/*
 * Receives the language code a user picks and its list position.
 */
package language;

public interface LanguageSelectionListener {
  void onLanguageSelected(String lang, int position);
}
