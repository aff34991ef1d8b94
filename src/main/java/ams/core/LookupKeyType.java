/*
 * Names the three kinds of key a lookup can use: target, conversation and dialog id.
 */
package ams.core;

public enum LookupKeyType {
    TargetId,
    ConversationId,
    DialogId
}
