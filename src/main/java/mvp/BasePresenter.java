package mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import viewstate.ProxyViewState;
import viewstate.ViewState;

/**
 * Base of the app's presenters (Moxy's MvpPresenter). The presenter talks to its screens only
 * through {@link #view} (also {@link #viewState}): its view state, which applies each call to the
 * attached views and replays what they missed when they attach.
 *
 * The view state is the one registered for the presenter class (a ViewState from the provider in
 * app.bootstrap.ServiceRegistry.presenterProviders), else a recording view state implementing the
 * view interfaces of the presenter's type argument and of the screen it is created for.
 */
public class BasePresenter<V> extends fg.b_2 {
    /** Set by the presenter binding while it creates a presenter for this screen (see FragmentLifecycleDelegate). */
    public static final ThreadLocal<Object> creatingFor = new ThreadLocal<>();

    public V view;
    public V viewState;
    /** The view state again (the name some callers use). */
    public V d;
    public ViewState<V> state;
    /** Requests in flight; cancelled in onDestroy. */
    public final Subscriptions subscriptions = new Subscriptions();

    private boolean firstLaunch = true;
    private final Set<V> attachedViews = Collections.synchronizedSet(new LinkedHashSet<>());

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        ViewState<V> registered = registeredViewState(getClass());
        if (registered != null) {
            state = registered;
            // A recording view state is called through its proxy, like the unregistered ones.
            view = registered instanceof ProxyViewState ? ((ProxyViewState<V>) registered).proxy() : (V) registered;
        } else {
            List<Class<?>> types = new ArrayList<>();
            Class<?> declared = declaredViewType(getClass());
            if (declared != null) types.add(declared);
            Object target = creatingFor.get();
            if (target != null) types.add(target.getClass());
            ProxyViewState<V> proxyState = new ProxyViewState<>(types);
            state = proxyState;
            view = proxyState.proxy();
        }
        viewState = view;
        d = view;
    }

    /** Attaches a screen: it receives the calls kept for it; the first screen starts the presenter. */
    public void attachView(V view) {
        if (state instanceof ProxyViewState && ((ProxyViewState<V>) state).cover(view)) {
            this.view = ((ProxyViewState<V>) state).proxy();
            this.viewState = this.view;
            this.d = this.view;
        }
        attachedViews.add(view);
        state.attachView(view);
        if (firstLaunch) {
            firstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(V view) {
        attachedViews.remove(view);
        state.detachView(view);
    }

    public void destroyView(V view) {
        attachedViews.remove(view);
        state.destroyView(view);
    }

    /** Called once, when the first screen attaches: the place to start loading. */
    protected void onFirstViewAttach() {
    }

    /** Called when the presenter's screens are gone for good: running requests are cancelled. */
    public void onDestroy() {
        subscriptions.unsubscribe();
    }

    /**
     * The shared handling of a failed request: the progress goes, a 503 opens the service
     * shutdown screen, a network failure or a server error shows the message of its error code
     * (the "returnCode" of the error body: a server code the app has a message for shows that
     * message, another is taken as an index into the error_codes array; 1 when there is none).
     */
    public void handleError(Throwable error) {
        if (!(view instanceof MessageView)) {
            logging.Logger.instance.warn("Presenter", "handleError: " + error);
            return;
        }
        MessageView screen = (MessageView) view;
        screen.setProgressVisible(false);
        logging.Logger.instance.warn(getClass().getSimpleName(), "request failed", error);
        retrofit2.HttpException http = null;
        for (Throwable t = error; t != null && http == null; t = t.getCause()) {
            if (t instanceof retrofit2.HttpException) http = (retrofit2.HttpException) t;
        }
        if (http != null && http.code() == 503) {
            screen.openShutdownScreen();
            return;
        }
        if (error instanceof java.io.IOException && http == null) {
            screen.showErrorCode(NETWORK_ERROR);
            return;
        }
        int code = returnCodeOf(http, error);
        int index = com.evtario.sportpesa.commonmodule.data.network.error.APIError.getIndexOfErrorMessage(code);
        screen.showErrorCode(index != 0 ? index : code);
    }

    /** Index of the network error in the error_codes array. */
    public static final int NETWORK_ERROR = 9;

    /** |returnCode| of the JSON error body (from the exception or its message), else 1. */
    static int returnCodeOf(retrofit2.HttpException http, Throwable error) {
        String body = null;
        try {
            if (http != null && http.response() != null && http.response().errorBody() != null) {
                body = http.response().errorBody().string();
            }
        } catch (java.io.IOException | IllegalStateException ignored) {
            // the body was read before; fall back to the message
        }
        if (body == null) body = error.getMessage();
        if (body != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"returnCode\"\\s*:\\s*(-?\\d+)").matcher(body);
            if (m.find()) {
                int code = Math.abs(Integer.parseInt(m.group(1)));
                if (code > 0) return code;
            }
        }
        return 1;
    }

    public boolean isInRestoreState(V view) {
        return state.isInRestoreState(view);
    }

    public Set<V> getAttachedViews() {
        return attachedViews;
    }

    public V getViewState() {
        return view;
    }

    /** The view state the registry offers for this presenter class, if it offers one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static ViewState registeredViewState(Class<?> presenterClass) {
        Object provider = Registries.lookup("presenterProviders", presenterClass);
        if (provider instanceof ViewStateProvider) {
            Object produced = ((ViewStateProvider) provider).getViewState();
            if (produced instanceof ViewState) return (ViewState) produced;
        }
        return null;
    }

    /**
     * The interface given as V in "extends BasePresenter<V>", searched up the class chain; a type
     * variable there is followed to the argument a subclass gave it ("A extends B<View>", "B<V>
     * extends BasePresenter<V>").
     */
    static Class<?> declaredViewType(Class<?> type) {
        Map<java.lang.reflect.TypeVariable<?>, Type> given = new java.util.HashMap<>();
        for (Class<?> c = type; c != null && c != BasePresenter.class; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) parent;
                Type[] args = p.getActualTypeArguments();
                java.lang.reflect.TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
                for (int i = 0; i < args.length && i < vars.length; i++) {
                    given.put(vars[i], given.containsKey(args[i]) ? given.get(args[i]) : args[i]);
                }
            }
            if (parent instanceof ParameterizedType && ((ParameterizedType) parent).getRawType() == BasePresenter.class) {
                Type arg = given.get(BasePresenter.class.getTypeParameters()[0]);
                if (arg instanceof Class && ((Class<?>) arg).isInterface()) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) {
                    Type raw = ((ParameterizedType) arg).getRawType();
                    if (raw instanceof Class && ((Class<?>) raw).isInterface()) return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    /** Lookups in app.bootstrap.ServiceRegistry's class-keyed maps. */
    public static final class Registries {
        private Registries() {
        }

        /**
         * The entry for the class in the named map of app.bootstrap.ServiceRegistry. The registry
         * is looked up by name at run time: it lists nearly every screen, and the presenter
         * plumbing must not need all of them to build.
         */
        @SuppressWarnings("rawtypes")
        public static Object lookup(String mapName, Class<?> key) {
            try {
                Object map = Class.forName("app.bootstrap.ServiceRegistry").getField(mapName).get(null);
                return map instanceof Map ? ((Map) map).get(key) : null;
            } catch (ReflectiveOperationException | LinkageError e) {
                return null;
            }
        }
    }
}
