package app.commands;

/**
 * The other methods that the dispatcher overrides come from base.MessageView.
 */
public interface AppView extends base.MessageView {

  void setParams(String main, String firstName);
}
