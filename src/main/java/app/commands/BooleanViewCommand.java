/*
 * Wraps one boolean AppView call as a command. a(...) casts the view to AppView, and applyToView
 * calls showUserDormantDialog(value) for type 1 or showLoading(value) for any other type.
 */
package app.commands;

public final class BooleanViewCommand extends c2.b_2 {

  public final boolean value;
  public final int type;

  public BooleanViewCommand(boolean value, int type){
    // Type 1 pairs the dormant-dialog name with d2.d_2; every other type pairs loadingCommand with
    // base.LoadingStrategy.
    super((type == 1 ? "showUserDormantDialog" : "loadingCommand"), (type == 1 ? d2.d_2.class : base.LoadingStrategy.class));
    this.value = value;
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
      case 0: v.showLoading(value); break;
      default: v.showUserDormantDialog(value); break;
    }
  }

}
