package infra;

/** Told that a permission the chat asked for is held: k() goes on with what needed it. */
public interface PermissionCallback {
    void k();
}
