/*
 * Wraps the no-argument EventListener calls in a single command class picked by an int. Type 0
 * calls onStartEvent under the name onAgreeClick, 1 calls onFirstEvent under onCancelClick, 2
 * calls showSelfExcludedErr, 3 calls showTemporalyShutdownActivity, and 4 or any other value calls
 * showUserBlockedErr. onStartEvent and onFirstEvent are the same events AcceptTermsSubscriber
 * fires after accepting terms and after logout.
 */
package app.commands;

public final class ScreenViewCommand extends c2.b_2 {

  public final int type;

  public ScreenViewCommand(int type){
    super(type == 1 ? "onCancelClick" : (type == 2 ? "showSelfExcludedErr" : (type == 3 ? "showTemporalyShutdownActivity" : (type == 4 ? "showUserBlockedErr" : "onAgreeClick"))),
        (type == 3 ? d2.d_2.class : d2.b_2.class));
    this.type = type;
  }

  @Override
  public final void a(a2.g_2 v){
    switch (type){
      case 0 : applyToView((EventListener) v); break;
      case 1 : applyToView((EventListener) v); break;
      case 2 : applyToView((EventListener) v); break;
      case 3 : applyToView((EventListener) v); break;
      default : applyToView((EventListener) v); break;
    }
  }

  public final void applyToView(EventListener v){
    switch (type){
      case 0 : v.onStartEvent(); break;
      case 1 : v.onFirstEvent(); break;
      case 2 : v.showSelfExcludedErr(); break;
      case 3 : v.showTemporalyShutdownActivity(); break;
      default : v.showUserBlockedErr(); break;
    }
  }

}
