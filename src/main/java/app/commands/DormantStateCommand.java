package app.commands;

/**
 * The command of the account's dormant state: a() repeats updateDormantState with the same
 * arguments on each view it is applied to.
 */
public class DormantStateCommand extends c2.b_2 {

  public final boolean dormant;
  public final String firstName;
  public final String dormantType;

  public DormantStateCommand(boolean dormant, String firstName, String dormantType){
    super("updateDormantState", d2.b_2.class);
    this.dormant = dormant;
    this.firstName = firstName;
    this.dormantType = dormantType;
  }

  @Override
  public final void a(a2.g_2 v){
    ((mvp.MessageView) v).updateDormantState(dormant, firstName, dormantType);
  }

}
