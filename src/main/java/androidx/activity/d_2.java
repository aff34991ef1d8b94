package androidx.activity;

import java.io.File;

/**
 * A runnable merged from small background jobs, chosen by kind. Kind 29 deletes the chat's saved
 * images under a files root (the "images" folder App.saveImage writes into), so a cleared
 * conversation history leaves no stale local files behind.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 29:
                deleteRecursively(new File((File) target, "images"));
                return;
            default:
                throw new IllegalStateException("d_2: unknown kind " + kind);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
