package androidx.appcompat.widget;

import android.view.View;
import android.widget.FrameLayout;

/**
 * View binding shared by several small layouts (the funds tabs, the casino wallet tabs, a
 * transaction row, the terms and help dialogs, ...): the root and five child views, in the order
 * each screen passes them, and the kind of layout they came from.
 */
public final class w_2 {
    public final int kind;
    public final View root;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    /** The root again for a view binding (the name the screens read it by); the first module when this holder carries the service graph's modules. */
    public Object j;

    /** Carries the modules of the service graph (app.di2.ServiceGraph), made for the context. */
    public w_2(android.content.Context context) {
        this.kind = 0;
        this.root = null;
        this.j = new graph.ComponentHolder(context);
        this.k = new graph.AppModule(context);
        this.l = new watchers.TextWatcherListener(context);
        this.m = new di.auth.AuthModule();
        this.n = new appointments.EngagementDetailsParser(context);
        this.o = new chat.ChatModule(context);
    }

    public w_2(View root, Object k, Object l, Object m, Object n, Object o, int kind) {
        this.kind = kind;
        this.root = root;
        this.j = root;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    /**
     * Binds the "not available" block of a list screen: its icon, title, description, action
     * text and message layout (any of them may be absent).
     */
    public static w_2 c(View root) {
        return new w_2(root, root.findViewById(app.resources2.ViewIds.img_icon),
                root.findViewById(app.resources2.ViewIds.tv_err_title),
                root.findViewById(app.resources2.ViewIds.tv_err_desc),
                root.findViewById(app.resources2.ViewIds.tv_clickable),
                root.findViewById(app.resources2.ViewIds.cl_message_except_casino), 16);
    }

    /**
     * Binds the error banner of the account forms (inc_error_banner, kind 18): the banner in m, its
     * title in n and its message in o.
     */
    public static w_2 b(View root) {
        return new w_2(root, null, null, root, root.findViewById(app.auth.support.IdRes.tv_err_title),
                root.findViewById(app.auth.support.IdRes.tv_err_desc), 18);
    }

    /** Inflates a detached error banner (inc_error_banner) and binds it as b does. */
    public static w_2 j(android.view.LayoutInflater inflater) {
        return b(inflater.inflate(app.auth.support.LayoutRes.inc_error_banner, null, false));
    }

    /** The root of the layout, a FrameLayout for every kind built with the constructor above. */
    public final FrameLayout h() {
        return (FrameLayout) root;
    }

    /**
     * The request for a brand's authentication connectors (kind 100): the host in k, the brand id
     * in l, the certificate pins in m and the callback in n.
     */
    public w_2(String host, String brandId, java.util.List pins, infra.ResultCallback2 callback) {
        this.kind = 100;
        this.root = null;
        this.k = host;
        this.l = brandId;
        this.m = pins;
        this.n = callback;
        this.o = null;
    }

    /**
     * Gets the brand's connectors (kind 100); the callback receives the JSON array text.
     */
    public final void execute() {
        String url = String.format("https://%s/api/account/%s/configuration/le-connectors/all-connectors", k, l);
        app.network.HttpRequest request = new app.network.UrlRequest(url);
        request.params = (java.util.List) m;
        request.callback = (infra.ResultCallback2) n;
        app.network.TaskScheduler.scheduleImmediately(request);
    }
}
