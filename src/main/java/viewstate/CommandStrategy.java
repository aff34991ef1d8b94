package viewstate;

import java.util.Iterator;
import java.util.List;

/**
 * How a view state keeps a command for views that attach later (Moxy's state strategies). The
 * strategy classes commands name extend this and pick one of the kinds.
 */
public class CommandStrategy {
    /** Kept, every call, and replayed in order. */
    public static final int ADD_TO_END = 0;
    /** Kept once: a new command replaces the earlier ones with the same tag. */
    public static final int ADD_TO_END_SINGLE = 1;
    /** Run once: dropped after it reached a view (kept until then). */
    public static final int ONE_EXECUTION = 2;
    /** The only kept command: the queue is cleared first. */
    public static final int SINGLE_STATE = 3;
    /** Never kept. */
    public static final int SKIP = 4;

    public final int kind;

    public CommandStrategy() {
        this(ADD_TO_END);
    }

    public CommandStrategy(int kind) {
        this.kind = kind;
    }

    /** Called before the command is applied to the attached views. */
    public void beforeApply(List<ViewCommand> queue, ViewCommand incoming) {
        switch (kind) {
            case ADD_TO_END_SINGLE:
                Iterator<ViewCommand> it = queue.iterator();
                while (it.hasNext()) {
                    if (it.next().tag.equals(incoming.tag)) it.remove();
                }
                queue.add(incoming);
                break;
            case SINGLE_STATE:
                queue.clear();
                queue.add(incoming);
                break;
            case SKIP:
                break;
            default:
                queue.add(incoming);
                break;
        }
    }

    /** Called after the command was applied to a view. */
    public void afterApply(List<ViewCommand> queue, ViewCommand applied) {
        if (kind == ONE_EXECUTION) queue.remove(applied);
    }
}
