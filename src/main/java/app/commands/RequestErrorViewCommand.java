/*
 * Counterpart of IntViewCommand for EventListener views. Type 0 calls showRequestError(code) and
 * any other type calls showRequestUnknownError(code). The superclass name and class token follow
 * the same type test.
 */
package app.commands;

public final class RequestErrorViewCommand extends c2.b_2 {

  public final int code;
  public final int type;

  public RequestErrorViewCommand(int code, int type){
    super((type == 1 ? "showRequestUnknownError" : "showRequestError"), (type == 1 ? d2.c_2.class : d2.b_2.class));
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
      case 0: v.showRequestError(code); break;
      default: v.showRequestUnknownError(code); break;
    }
  }

}
