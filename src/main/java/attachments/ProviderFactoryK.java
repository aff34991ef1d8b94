package attachments;

/** The DI module of attachment downloads (TaggedDelegate kind 20 provides its handler). */
public class ProviderFactoryK {
}
