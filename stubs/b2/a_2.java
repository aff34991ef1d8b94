// Stand-in for Moxy's PresenterField under its obfuscated name (b2.a_2): b(target) creates the
// presenter of one field of a screen and a(target, presenter) puts it there; as an mvp.FieldBinding
// it is what FragmentLifecycleDelegate drives (providePresenter, then bind).
package b2;

import mvp.BasePresenter;
import mvp.FieldBinding;

public abstract class a_2 extends FieldBinding {

    public a_2(String tag, Class presenterClass) {
        super(tag, presenterClass);
    }

    public abstract void a(Object target, fg.b_2 presenter);

    public abstract fg.b_2 b(Object target);

    @Override
    public BasePresenter providePresenter(Object target) {
        return (BasePresenter) b(target);
    }

    @Override
    public void bind(Object target, BasePresenter presenter) {
        a(target, presenter);
    }
}
