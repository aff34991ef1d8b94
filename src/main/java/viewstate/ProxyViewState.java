package viewstate;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mvp.MessageView;

/**
 * The view state of a presenter whose class has no written one: a proxy implementing the view
 * interfaces records each call as a command (tag = method name) and applies it to the attached
 * views that implement the method's interface. Messages, errors, dialogs and navigation run once;
 * other calls keep their latest value for views that attach later.
 */
public class ProxyViewState<V> extends ViewState<V> implements InvocationHandler {
    private final Set<Class<?>> interfaces = new LinkedHashSet<>();
    private V proxy;

    public ProxyViewState(Iterable<Class<?>> viewInterfaces) {
        addInterface(MessageView.class);
        for (Class<?> c : viewInterfaces) addInterfaces(c);
        rebuild();
    }

    /** The object the presenter calls, implementing every known view interface. */
    public V proxy() {
        return proxy;
    }

    /**
     * Widens the proxy to the interfaces of a view about to attach; returns whether it changed
     * (then proxy() is a new object).
     */
    public boolean cover(Object view) {
        int before = interfaces.size();
        addInterfaces(view.getClass());
        if (interfaces.size() == before) return false;
        rebuild();
        return true;
    }

    private void addInterfaces(Class<?> type) {
        if (type.isInterface()) addInterface(type);
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) addInterface(i);
        }
    }

    /** The app's public view interfaces (and their parents); platform and library ones are left out. */
    private void addInterface(Class<?> i) {
        String n = i.getName();
        if (n.startsWith("java.") || n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("kotlin")) return;
        if (!Modifier.isPublic(i.getModifiers())) return;
        if (interfaces.add(i)) {
            for (Class<?> parent : i.getInterfaces()) addInterface(parent);
        }
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        ClassLoader loader = MessageView.class.getClassLoader();
        proxy = (V) Proxy.newProxyInstance(loader, interfaces.toArray(new Class<?>[0]), this);
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                default: return "ViewState" + interfaces;
            }
        }
        dispatch(new MethodCommand(method, args));
        return defaultValue(method.getReturnType());
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        return 0;
    }

    /** A recorded call on the view interface. */
    public static final class MethodCommand extends ViewCommand {
        public final Method method;
        public final Object[] args;

        public MethodCommand(Method method, Object[] args) {
            super(method.getName() + (method.getParameterCount() == 0 ? "" : "/" + method.getParameterCount()), strategyFor(method.getName()));
            this.method = method;
            this.args = args;
        }

        static Class<?> strategyFor(String name) {
            String n = name.toLowerCase();
            // The funds tabs are built by the first deposit call, then the first withdraw call
            // (the view's later calls return early): those two are kept, in order.
            if (n.equals("showdepositmethods") || n.equals("showwithdrawmethods")) return FirstKept.class;
            boolean once = n.startsWith("open") || n.startsWith("navigate") || n.startsWith("start") || n.startsWith("log")
                    || n.startsWith("on") || n.contains("error") || n.contains("err") || n.contains("message") || n.contains("toast")
                    || n.contains("dialog") || n.contains("snackbar") || n.contains("notice") || n.contains("warning")
                    || n.startsWith("hide") && n.contains("keyboard");
            return once ? OneExecution.class : AddToEndSingle.class;
        }

        @Override
        public void replay(Object view) {
            if (!method.getDeclaringClass().isInstance(view)) return;
            try {
                method.invoke(view, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }

        @Override
        public String toString() {
            return tag + Arrays.toString(args);
        }
    }

    /** Kept until a view received it. */
    public static final class OneExecution extends CommandStrategy {
        public OneExecution() {
            super(ONE_EXECUTION);
        }
    }

    /** The first call of each method is kept; later ones reach the attached views only. */
    public static final class FirstKept extends CommandStrategy {
        @Override
        public void beforeApply(List<ViewCommand> queue, ViewCommand incoming) {
            for (ViewCommand kept : queue) {
                if (kept.tag.equals(incoming.tag)) return;
            }
            queue.add(incoming);
        }
    }

    /** The latest call of each method is kept. */
    public static final class AddToEndSingle extends CommandStrategy {
        public AddToEndSingle() {
            super(ADD_TO_END_SINGLE);
        }
    }
}
