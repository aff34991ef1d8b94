package c2;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;

/**
 * A generated view command under its obfuscated names (Moxy ViewCommand): a(view) repeats the view
 * call the command stands for, on any view it is replayed to.
 */
public abstract class b_2 extends ViewCommand {
    public b_2(String tag, Class strategyType) {
        super(tag, strategyType);
    }

    public abstract void a(a2.g_2 view);

    @Override
    public void apply(BaseView view) {
        a(view);
    }
}
