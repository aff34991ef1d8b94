package eg;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The JSON converter of the network graph. */
public final class ProviderFactoryM extends Binding {
    /** The JSON converter of the API clients. */
    public ProviderFactoryM(ProviderFactoryK module, Provider serializer) {
        super(module, () -> retrofit2.converter.gson.GsonConverterFactory.create(api.JsonNames.gson()), serializer);
    }
}
