package app.registration;

import java.util.List;

import app.bootstrap.EntryProvider;

/**
 * The presenter entry provider under the name the registries (FundsWebRegistry, ServiceRegistry)
 * build it by: the entries of the PresenterEntryProvider of the same kind.
 */
public final class ModuleProvider extends EntryProvider {
    public final int kind;

    public ModuleProvider(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final List getEntries() {
        return new PresenterEntryProvider(kind).getEntries();
    }
}
