package app.events;

/**
 * Base of the chat connection tasks: each one does its work in {@link #execute()}.
 */
public abstract class BusEvent {

    /**
     * The brand the task works for; set before execute.
     */
    public String brandId;

    public abstract void execute();
}
