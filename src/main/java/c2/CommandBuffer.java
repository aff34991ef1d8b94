package c2;

import viewstate.CommandQueue;
import viewstate.ViewCommand;

/**
 * The command queue of an obfuscated view state (c2.a_2's field b): d(cmd) keeps a command by its
 * strategy before it reaches the views, c(cmd) settles it after every view got it.
 */
public class CommandBuffer extends CommandQueue {
    public void d(ViewCommand command) {
        beforeApply(command);
    }

    public void c(ViewCommand command) {
        afterApply(command);
    }
}
