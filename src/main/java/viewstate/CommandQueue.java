package viewstate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The commands a view state keeps for views that attach later, managed by each command's strategy
 * (Moxy's ViewCommands).
 */
public class CommandQueue {
    private static final Map<Class<?>, CommandStrategy> STRATEGIES = new ConcurrentHashMap<>();
    private static final CommandStrategy DEFAULT = new CommandStrategy();

    public final List<ViewCommand> commands = new ArrayList<>();

    /** The strategy named by the command: an instance of its strategy class (one per class). */
    public static CommandStrategy strategyOf(ViewCommand command) {
        Class<?> type = command.strategyType;
        if (type == null || !CommandStrategy.class.isAssignableFrom(type)) return DEFAULT;
        return STRATEGIES.computeIfAbsent(type, t -> {
            try {
                return (CommandStrategy) t.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return DEFAULT;
            }
        });
    }

    public synchronized void beforeApply(ViewCommand command) {
        strategyOf(command).beforeApply(commands, command);
    }

    public synchronized void afterApply(ViewCommand command) {
        strategyOf(command).afterApply(commands, command);
    }

    /** Replays the kept commands on a view that has just attached. */
    public void reapply(Object view) {
        List<ViewCommand> copy;
        synchronized (this) {
            copy = new ArrayList<>(commands);
        }
        for (ViewCommand command : copy) {
            command.replay(view);
            afterApply(command);
        }
    }

    public synchronized boolean isEmpty() {
        return commands.isEmpty();
    }

    public synchronized void clear() {
        commands.clear();
    }
}
