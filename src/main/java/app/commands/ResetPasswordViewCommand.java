/*
 * Wraps a string-and-code call on an EventListener view. Type 0 calls
 * showRequestUnknownError(text, code), and type 1 or any other non-zero type calls
 * showResetPassword(text, code). The superclass name is chosen by type == 1, so it names the
 * called method for types 0 and 1.
 */
package app.commands;

public final class ResetPasswordViewCommand extends c2.b_2 {

  public final String text;
  public final int code;
  public final int type;

  public ResetPasswordViewCommand(String text, int code, int type){
    super((type == 1 ? "showResetPassword" : "showRequestUnknownError"), (type == 1 ? d2.d_2.class : d2.c_2.class));
    this.text = text;
    this.code = code;
    this.type = type;
  }

  @Override
  public final void a(a2.g_2 v){
    switch (type){
      case 0: applyToView((EventListener) v); break;
      default: applyToView((EventListener) v); break;
    }
  }

  public final void applyToView(EventListener v){
    switch (type){
      case 0: v.showRequestUnknownError(text, code); break;
      default: v.showResetPassword(text, code); break;
    }
  }

}
