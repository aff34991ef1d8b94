package factories;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** A dependency of the funds graph that passes on another provider's object under a second name. */
public final class ProviderFactoryD extends Binding {
    public final int kind;
    public final Provider source;

    /** Hands out what the source provider gives (kind only tells the two uses apart). */
    public ProviderFactoryD(ModuleHolder module, Provider source, int kind) {
        super(module, source::get, source);
        this.source = source;
        this.kind = kind;
    }
}
