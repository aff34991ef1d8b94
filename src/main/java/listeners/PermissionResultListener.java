package listeners;

/** The message input's listener: the conversation screen that asks the user for permissions. */
public interface PermissionResultListener {
}
