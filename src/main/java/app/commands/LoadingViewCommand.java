/*
 * Has the same shape as BooleanViewCommand but targets EventListener views. a(...) casts to
 * EventListener, and applyToView calls showUserDormantDialog(value) for type 1 or
 * showLoading(value) for any other type.
 */
package app.commands;

public final class LoadingViewCommand extends c2.b_2 {

  public final boolean value;
  public final int type;

  public LoadingViewCommand(boolean value, int type){
    super((type == 1 ? "showUserDormantDialog" : "loadingCommand"), (type == 1 ? d2.d_2.class : base.LoadingStrategy.class));
    this.value = value;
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
      case 0: v.showLoading(value); break;
      default: v.showUserDormantDialog(value); break;
    }
  }

}
