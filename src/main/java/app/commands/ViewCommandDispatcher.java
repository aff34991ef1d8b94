/*
 * Implements AppView by turning each call into a command object and forwarding it. Each method
 * builds a ViewActionCommand, ErrorViewCommand, BooleanViewCommand, StringIntViewCommand,
 * IntViewCommand, ClickAction or DormantStateCommand. It passes that command to b.d, returns if
 * z() is true, and otherwise calls the same method on every AppView in j before passing the same
 * command to b.c. The type numbers used here must agree with the switches in those command
 * classes; for example, showUserBlockedErr builds ErrorViewCommand(2), whose default branch calls
 * showUserBlockedErr.
 */
package app.commands;

public final class ViewCommandDispatcher
    extends c2.a_2<AppView>
    implements AppView {

  /**
   * b.d receives the command before the z() check, so it runs even when no view is called. b.c
   * runs only after the loop over j finishes without an exception.
   */
  @Override public void setParams(String main, String firstName){
    final c2.b_2 vc = new ViewActionCommand(main, firstName);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.setParams(main, firstName);
    b.c(vc);
  }

  @Override public void showUserBlockedErr(){
    // Type 2 is the only value here that reaches ErrorViewCommand's default branch.
    final c2.b_2 vc = new ErrorViewCommand(2);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showUserBlockedErr();
    b.c(vc);
  }

  @Override public void showTemporalyShutdownActivity(){
    final c2.b_2 vc = new ErrorViewCommand(1);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showTemporalyShutdownActivity();
    b.c(vc);
  }

  @Override public void showSelfExcludedErr(){
    final c2.b_2 vc = new ErrorViewCommand(0);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showSelfExcludedErr();
    b.c(vc);
  }

  /**
   * Type 1 maps to showUserDormantDialog; showLoading below uses type 0 of the same class.
   */
  @Override public void showUserDormantDialog(boolean main){
    final c2.b_2 vc = new BooleanViewCommand(main, 1);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showUserDormantDialog(main);
    b.c(vc);
  }

  /**
   * StringIntViewCommand type 1 means showResetPassword and type 0 means
   * showRequestUnknownError(String, int). The int-only overload below uses IntViewCommand instead.
   */
  @Override public void showResetPassword(String main, int code){
    final c2.b_2 vc = new StringIntViewCommand(main, code, 1);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showResetPassword(main, code);
    b.c(vc);
  }

  @Override public void showRequestUnknownError(String main, int code){
    final c2.b_2 vc = new StringIntViewCommand(main, code, 0);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showRequestUnknownError(main, code);
    b.c(vc);
  }

  @Override public void showLoading(boolean main){
    final c2.b_2 vc = new BooleanViewCommand(main, 0);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showLoading(main);
    b.c(vc);
  }

  @Override public void showRequestError(int main){
    final c2.b_2 vc = new IntViewCommand(main, 0);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showRequestError(main);
    b.c(vc);
  }

  /**
   * IntViewCommand type 1 calls showRequestUnknownError(code); type 0, used just above, calls
   * showRequestError(code).
   */
  @Override public void showRequestUnknownError(int main){
    final c2.b_2 vc = new IntViewCommand(main, 1);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.showRequestUnknownError(main);
    b.c(vc);
  }

  @Override public void onClickAction(String main){
    final c2.b_2 vc = new ClickAction(main);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.onClickAction(main);
    b.c(vc);
  }

  /**
   * Three arguments, unlike the two-argument ViewActionCommand, so this call gets its own command
   * class.
   */
  @Override public void updateDormantState(boolean main, String firstName, String dormantType){
    final c2.b_2 vc = new DormantStateCommand(main, firstName, dormantType);
    b.d(vc);
    if (z()) return;
    for(AppView v: j) v.updateDormantState(main, firstName, dormantType);
    b.c(vc);
  }

}
