package app.config;

/**
 * The feature switches the messaging SDK was started with; the init event of its connection
 * state machine carries them to the states.
 */
public final class FeatureFlags {
}
