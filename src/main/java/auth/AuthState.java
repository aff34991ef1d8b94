/*
 * Defines three authentication states, each with an integer code, and fills a static SparseArray
 * when the class loads so each code maps back to its constant.
 */
package auth;

import android.util.SparseArray;

import common.ExecutorFactory;

public enum AuthState {
    SIGN_UP(0),

    UN_AUTH(1),

    AUTH(2);

    public final int code;

    AuthState(int c) {
        code = c;
    }

    public static final ExecutorFactory defaultSpec = new ExecutorFactory(null, 15);
    public static final SparseArray stateById = new SparseArray<>(values().length);

    static {
        AuthState[] states = values();

        for (AuthState state : states) {
            stateById.put(state.code, state);
        }

    }
}
