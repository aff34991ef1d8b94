/*
 * Wraps an int-argument AppView error call: type 0 calls showRequestError(code) and any other type
 * calls showRequestUnknownError(code). The superclass name and class token are picked by the same
 * type test, and the dispatcher uses types 0 and 1.
 */
package app.commands;

public final class IntViewCommand extends c2.b_2 {

  public final int code;
  public final int type;

  public IntViewCommand(int code, int type){
    super((type == 1 ? "showRequestUnknownError" : "showRequestError"), (type == 1 ? d2.c_2.class : d2.b_2.class));
    this.code = code;
    this.type = type;
  }

  @Override
  public final void a(a2.g_2 v){
    switch (type){
      case 0: applyToView((AppView) v); break;
      default: applyToView((AppView) v); break;
    }
  }

  public final void applyToView(AppView v){
    switch (type){
      case 0: v.showRequestError(code); break;
      default: v.showRequestUnknownError(code); break;
    }
  }

}
