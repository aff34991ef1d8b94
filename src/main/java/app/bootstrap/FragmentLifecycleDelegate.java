package app.bootstrap;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import mvp.BasePresenter;
import mvp.FieldBinding;

/**
 * Gives a screen its presenters and keeps them in step with its lifecycle (Moxy's MvpDelegate).
 * On create it looks up the screen's class (and superclasses) in
 * ServiceRegistry.viewBinders, creates each listed field's presenter and puts it in the field;
 * attach/detach connect the screen to the presenters' view states. Presenters survive a
 * recreation of the screen (saved state), and are destroyed with it for good.
 */
public final class FragmentLifecycleDelegate {
    private static final String KEY = "app.bootstrap.FragmentLifecycleDelegate.tag";
    /** Presenters of screens that saved their state, by delegate tag, until they come back. */
    private static final Map<String, Map<String, BasePresenter>> RETAINED = new HashMap<>();

    public final Object target;
    private String tag;
    private final Map<String, BasePresenter> presenters = new HashMap<>();
    private boolean attached;
    private boolean created;

    public FragmentLifecycleDelegate(Object target) {
        this.target = target;
    }

    /** The field bindings the registry lists for the screen's class and its superclasses. */
    @SuppressWarnings("rawtypes")
    public static List<FieldBinding> bindingsFor(Class<?> type) {
        List<FieldBinding> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Object providers = BasePresenter.Registries.lookup("viewBinders", c);
            if (!(providers instanceof List)) continue;
            for (Object provider : (List) providers) {
                if (!(provider instanceof EntryProvider)) continue;
                for (Object entry : ((EntryProvider) provider).getEntries()) {
                    if (entry instanceof FieldBinding) result.add((FieldBinding) entry);
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public void create(Bundle bundle) {
        if (created) return;
        created = true;
        Map<String, BasePresenter> kept = null;
        if (bundle != null && bundle.getString(KEY) != null) {
            tag = bundle.getString(KEY);
            synchronized (RETAINED) {
                kept = RETAINED.remove(tag);
            }
        }
        if (tag == null) tag = target.getClass().getName() + "$" + UUID.randomUUID();
        for (FieldBinding binding : bindingsFor(target.getClass())) {
            BasePresenter presenter = kept == null ? null : kept.get(binding.tag);
            if (presenter == null) {
                BasePresenter.creatingFor.set(target);
                try {
                    presenter = binding.providePresenter(target);
                } finally {
                    BasePresenter.creatingFor.remove();
                }
            }
            if (presenter == null) continue;
            binding.bind(target, presenter);
            presenters.put(binding.tag, presenter);
        }
    }

    @SuppressWarnings("unchecked")
    public void attach() {
        if (attached) return;
        attached = true;
        for (BasePresenter presenter : presenters.values()) {
            if (!presenter.getAttachedViews().contains(target)) presenter.attachView(target);
        }
    }

    @SuppressWarnings("unchecked")
    public void detach() {
        attached = false;
        for (BasePresenter presenter : presenters.values()) presenter.detachView(target);
    }

    @SuppressWarnings("unchecked")
    public void destroyView() {
        attached = false;
        for (BasePresenter presenter : presenters.values()) presenter.destroyView(target);
    }

    /** The screen is gone for good: its presenters are destroyed. */
    public void destroy() {
        for (BasePresenter presenter : presenters.values()) presenter.onDestroy();
        presenters.clear();
        synchronized (RETAINED) {
            RETAINED.remove(tag);
        }
    }

    /** The screen may be recreated: its presenters are kept under the tag written to the bundle. */
    public void saveState(Bundle bundle) {
        if (bundle == null || tag == null) return;
        bundle.putString(KEY, tag);
        synchronized (RETAINED) {
            RETAINED.put(tag, new HashMap<>(presenters));
        }
    }

    public void saveInstanceState(Bundle bundle) {
        saveState(bundle);
    }

    public Map<String, BasePresenter> getPresenters() {
        return presenters;
    }
}
