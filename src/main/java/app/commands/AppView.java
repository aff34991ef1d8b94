package app.commands;

/**
 * The other methods that the dispatcher overrides come from mvp.MessageView.
 */
public interface AppView extends mvp.MessageView {

  void setParams(String main, String firstName);
}
