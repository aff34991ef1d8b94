/*
 * Wraps a no-argument AppView error call as a command: type 0 calls showSelfExcludedErr, 1 calls
 * showTemporalyShutdownActivity and any other type calls showUserBlockedErr. ViewCommandDispatcher
 * builds it only with types 0, 1 and 2, and for each of these the name given to the superclass
 * equals the method that is called.
 */
package app.commands;

public final class ErrorViewCommand extends c2.b_2 {

  public final int type;

  public ErrorViewCommand(int type){
    super((type == 1 ? "showTemporalyShutdownActivity" : (type == 2 ? "showUserBlockedErr" : "showSelfExcludedErr")),
        (type == 1 ? d2.d_2.class : d2.b_2.class));
    this.type = type;
  }

  @Override
  public final void a(a2.g_2 v){
    switch (type){
      case 0 : applyToView((AppView) v); break;
      case 1 : applyToView((AppView) v); break;
      default : applyToView((AppView) v); break;
    }
  }

  public final void applyToView(AppView v){
    switch (type){
      case 0 : v.showSelfExcludedErr(); break;
      case 1 : v.showTemporalyShutdownActivity(); break;
      default : v.showUserBlockedErr(); break;
    }
  }
}
