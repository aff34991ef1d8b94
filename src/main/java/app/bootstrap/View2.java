package app.bootstrap;

/** A view that view commands execute on (see viewstate.ViewCommand#execute(View2)). */
public interface View2 extends BaseView {
}
