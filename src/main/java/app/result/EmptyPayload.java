/*
 * Stateless marker type whose shared instance is the inherited INSTANCE constant.
 */
package app.result;

public final class EmptyPayload implements EmptyPayloadHolder {
}
