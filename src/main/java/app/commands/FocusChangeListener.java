package app.commands;

/**
 * The dormant-state command as EventDispatcher builds it (with itself as owner).
 */
public final class FocusChangeListener extends DormantStateCommand {

  public final EventDispatcher owner;

  public FocusChangeListener(EventDispatcher owner, boolean dormant, String firstName, String dormantType){
    super(dormant, firstName, dormantType);
    this.owner = owner;
  }

}
