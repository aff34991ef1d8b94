/*
 * Puts AppView string-and-code calls and one VerifyAccountView call into a single command. The
 * three-argument constructor sets type 0 (showRequestUnknownError) or type 1 (showResetPassword).
 * The RegistrationParams constructor fixes type 2, which a(...) sends straight to
 * openVerifyAccountShowingError.
 */
package app.commands;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import registration.VerifyAccountView;

public final class StringIntViewCommand extends c2.b_2 {

  /**
   * Declared Object because it holds a String for types 0 and 1 and a RegistrationParams for type
   * 2. The casts in a and applyToView depend on that pairing.
   */
  public final Object text;
  public final int errorCode;
  public final int type;

  public StringIntViewCommand(String text, int errorCode, int type){
    super((type == 1 ? "showResetPassword" : "showRequestUnknownError"), (type == 1 ? d2.d_2.class : d2.c_2.class));
    this.text = text;
    this.errorCode = errorCode;
    this.type = type;
  }

  public StringIntViewCommand(RegistrationParams payload, int code){
    super("openVerifyAccountShowingError", d2.b_2.class);
    this.text = payload;
    this.errorCode = code;
    // Type 2 never reaches applyToView, so the String cast there is not applied to the
    // RegistrationParams payload.
    this.type = 2;
  }

  @Override
  public final void a(a2.g_2 v){
    switch (type){
      case 0: applyToView((AppView) v); break;
      case 1: applyToView((AppView) v); break;
      default: ((VerifyAccountView) v).openVerifyAccountShowingError((RegistrationParams) text, errorCode); break;
    }
  }

  public final void applyToView(AppView v){
    switch (type){
      case 0: v.showRequestUnknownError((String) text, errorCode); break;
      default: v.showResetPassword((String) text, errorCode); break;
    }
  }

}
