package chat;

import javax.inject.Provider;
import app.di.AppGraph;
import app.di.Binding;

/** The messaging credentials store of the service graph. */
public final class ChatProvider extends Binding {
    /** The secure preferences the messaging sign-in keeps its credentials in. */
    public ChatProvider(ChatModule module, Provider repository, Provider policy, Provider navigator) {
        super(module, AppGraph::securePreferences, repository, policy, navigator);
    }
}
