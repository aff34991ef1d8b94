package se;

import java.lang.reflect.Method;

import viewstate.ViewCommand;

/**
 * A view-state command made from a view call's value alone: it remembers the view method it was
 * made in (the written view state's method, named like the view's) and its value, and replays that
 * method with that value on views that attach later. Only the latest value per method is kept.
 */
public class ModelEvent extends ViewCommand {
    public final Object source;
    public final Object value;

    public ModelEvent(Object value) {
        this(null, value);
    }

    public ModelEvent(Object source, Object value) {
        super(callerMethod(), Single.class);
        this.source = source;
        this.value = value;
    }

    /** The method that made the event: the view-state method, named like the view method. */
    static String callerMethod() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement e : stack) {
            String c = e.getClassName();
            if (!c.equals(ModelEvent.class.getName()) && !c.equals(ViewCommand.class.getName()) && !e.getMethodName().equals("<init>")) {
                return e.getMethodName();
            }
        }
        return "modelChanged";
    }

    @Override
    public void replay(Object view) {
        for (Method m : view.getClass().getMethods()) {
            if (!m.getName().equals(tag)) continue;
            Class<?>[] params = m.getParameterTypes();
            try {
                if (params.length == 1 && (value == null ? !params[0].isPrimitive() : box(params[0]).isInstance(value))) {
                    m.invoke(view, value);
                    return;
                }
                if (params.length == 0 && value == null) {
                    m.invoke(view);
                    return;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("replaying " + tag + " on " + view, e);
            }
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == char.class) return Character.class;
        if (c == short.class) return Short.class;
        return Byte.class;
    }

    /** Keeps the latest event of each method. */
    public static final class Single extends viewstate.CommandStrategy {
        public Single() {
            super(ADD_TO_END_SINGLE);
        }
    }
}
