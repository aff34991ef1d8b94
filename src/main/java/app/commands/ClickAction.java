package app.commands;

/**
 * The command of a clicked named action: a() repeats onClickAction(text) on each view it is
 * applied to (built by ViewCommandDispatcher and EventDispatcher).
 */
public final class ClickAction extends c2.b_2 {

  public final EventDispatcher owner;
  public final String text;

  public ClickAction(String text){
    this(null, text);
  }

  public ClickAction(EventDispatcher owner, String text){
    super("onClickAction", d2.d_2.class);
    this.owner = owner;
    this.text = text;
  }

  @Override
  public final void a(a2.g_2 v){
    ((mvp.MessageView) v).onClickAction(text);
  }

}
