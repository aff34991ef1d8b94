package config;

/** The chat service environment the Fenratec domain and brand belong to; the app uses the production one. */
public enum ProviderConfig {
    DEFAULT
}
