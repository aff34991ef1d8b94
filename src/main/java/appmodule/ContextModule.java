package appmodule;

/** The DI module of the context repository (TaggedDelegate kind 23 provides it). */
public class ContextModule {
}
