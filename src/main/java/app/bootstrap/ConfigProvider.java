/*
 * Abstract supplier whose subclasses return a configuration.Configuration instance on request.
 */
package app.bootstrap;

public abstract class ConfigProvider {

    public abstract configuration.Configuration getConfig();
}
