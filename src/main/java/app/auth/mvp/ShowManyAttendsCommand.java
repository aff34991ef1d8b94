/*
 * Replayable command that repeats one showManyAttendsError call with its three integers unchanged,
 * tagged showManyAttendsError under DefaultStrategy. The constructor parameters map in order to
 * attemptsLeft, freeTime and resId.
 */
package app.auth.mvp;

import commands.ViewStateCommand;
import strategy.DefaultStrategy;

public final class ShowManyAttendsCommand extends ViewStateCommand<ResetPasswordView> {
    public final int attemptsLeft;
    public final int freeTime;
    public final int resId;

    @Override
    public final void apply(ResetPasswordView resetPasswordView) {
           resetPasswordView.showManyAttendsError(attemptsLeft,freeTime,resId); }
    public ShowManyAttendsCommand(int count, int mark, int banMinute) {
        super("showManyAttendsError", DefaultStrategy.class);
        this.attemptsLeft=count;
        this.freeTime=mark;
        this.resId=banMinute;
    }
}
