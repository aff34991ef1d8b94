package mvp;

import java.lang.reflect.Field;

/**
 * Creates the presenter of one field of a screen and puts it there (Moxy's PresenterField). The
 * tag is the field's name. A binding overrides one of the create methods and one of the bind
 * methods (their names differ between bindings; each one's default passes on to the next, and the
 * last ones create presenterClass and set the field by name).
 */
public abstract class FieldBinding {
    public final String tag;
    public final Class presenterClass;

    public FieldBinding(String tag, Class presenterClass) {
        this.tag = tag;
        this.presenterClass = presenterClass;
    }

    public String getTag() {
        return tag;
    }

    public Class getPresenterClass() {
        return presenterClass;
    }

    // ---- creating the presenter ------------------------------------------------------------

    public BasePresenter providePresenter(Object target) { return createPresenter(target); }
    public BasePresenter createPresenter(Object target) { return createPresenterFor(target); }
    public BasePresenter createPresenterFor(Object target) { return getPresenter(target); }
    public BasePresenter getPresenter(Object target) { return create(target); }
    public BasePresenter create(Object target) { return createFor(target); }
    public BasePresenter createFor(Object target) { return createViewHolderModel(target); }

    /** Last of the chain: a new presenterClass by its no-argument constructor. */
    public BasePresenter createViewHolderModel(Object target) {
        try {
            return (BasePresenter) presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + presenterClass.getName(), e);
        }
    }

    // ---- putting it in the field -----------------------------------------------------------

    public void bind(Object target, BasePresenter presenter) { bindPresenter(target, presenter); }
    public void bindPresenter(Object target, BasePresenter presenter) { setPresenter(target, presenter); }
    public void setPresenter(Object target, BasePresenter presenter) { attach(target, presenter); }
    public void attach(Object target, BasePresenter presenter) { bindModel(target, presenter); }

    /** Last of the chain: sets the target's field named tag. */
    public void bindModel(Object target, BasePresenter presenter) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(tag);
                field.setAccessible(true);
                field.set(target, presenter);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(target.getClass().getName() + " has no field " + tag);
    }
}
