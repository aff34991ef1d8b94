/*
 * Builds three global class-keyed lookup tables once, during class initialization: presenter
 * providers, lists of view binders and ready-made handler instances. A few entries are put in
 * directly. The matching tables from five other registries are then merged in with putAll.
 */
package app.bootstrap;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import casino.dravenor.DraveNorFragment;
import app.strategy.ErrorMessageType;
import handlers.HandlerB;
import handlers.HandlerC;
import app.auth.support.TypeRegistry;
import app.login.view.AccountPresenter;
import app.registration.ModuleProvider;
import app.resources.ComponentRegistry;
import funds.registry.FundsWebRegistry;
import extras.HandlerD;
import modules.ModuleRegistry;
import session.events.SessionBinding;
import plugins.PluginRegistry;

import java.util.Arrays;
import java.util.HashMap;

public final class ServiceRegistry {

    public static HashMap presenterProviders = new HashMap<>();

    public static HashMap viewBinders = new HashMap<>();

    public static HashMap instances = new HashMap<>();

    static {
        // Direct entries go in first, so a registry merged below that maps the same class replaces
        // them.
        presenterProviders.put(AccountPresenter.class, new SessionBinding(8));
        // These values are fixed-size lists from Arrays.asList, so calling add or remove on them
        // throws UnsupportedOperationException.
        viewBinders.put(CasinoMainActivity.class, Arrays.asList(new Object[]{new ModuleProvider(10)}));
        viewBinders.put(DraveNorFragment.class, Arrays.asList(new Object[]{new ModuleProvider(11)}));
        instances.put(ErrorMessageType.class, new ErrorMessageType());
        instances.put(HandlerB.class, new HandlerB());
        instances.put(HandlerC.class, new HandlerC());
        instances.put(HandlerD.class, new HandlerD());
        // Merge order matters because putAll overwrites existing keys. For a class that appears in
        // several registries, the PluginRegistry entry, merged last, is the one kept.
        presenterProviders.putAll(TypeRegistry.idToType);
        viewBinders.putAll(TypeRegistry.activityHandlersByType);
        instances.putAll(TypeRegistry.extraHandlersByType);
        presenterProviders.putAll(FundsWebRegistry.codesByClass);
        viewBinders.putAll(FundsWebRegistry.gatewaysByClass);
        instances.putAll(FundsWebRegistry.factoriesByClass);
        presenterProviders.putAll(ModuleRegistry.presenterProviders);
        viewBinders.putAll(ModuleRegistry.viewBinders);
        instances.putAll(ModuleRegistry.instances);
        presenterProviders.putAll(ComponentRegistry.codeByType);
        viewBinders.putAll(ComponentRegistry.idsByType);
        instances.putAll(ComponentRegistry.handlersByType);
        presenterProviders.putAll(PluginRegistry.presenterProviders);
        viewBinders.putAll(PluginRegistry.viewBinders);
        instances.putAll(PluginRegistry.instances);
    }
}
