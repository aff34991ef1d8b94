package support;

/** Points at the conversation list's loader (app.messages.list.MessagesAsListLoader) for a later answer. */
public final class LoaderRef {
    public final Object loader;

    public LoaderRef(Object loader) {
        this.loader = loader;
    }
}
