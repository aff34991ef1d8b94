/*
 * Wraps the six LoginView calls that take one string, selected by kind 0 to 5. tagFor and
 * strategyFor supply the tag and strategy for the super call, and a and apply make the matching
 * view call.
 */
package app.login.view;

import a2.g_2;

import c2.b_2;

public final class StringViewCommand extends b_2 {

    public final int kind;
    public final String text;

    public StringViewCommand(String text, int kind) {
        // Static helpers are needed here because the super arguments are evaluated before kind can
        // be assigned.
        super(tagFor(kind), strategyFor(kind));
        this.kind = kind;
        this.text = text;
    }

    // Tag of each command kind handled by this class.
    private static String tagFor(int kind) {
        switch (kind) {
            case 1:
                return "openFingerprintDialog";
            case 2:
                return "openLoginFragment";
            case 3:
                return "openPatternDialog";
            case 4:
                return "openShortcutPage";
            case 5:
                return "setBtnBalance";
            default:
                return "handleErrForLiveChatButton";
        }
    }

    // State strategy of each command kind handled by this class.
    private static Class strategyFor(int kind) {
        // Kinds 2 and 5 (openLoginFragment and setBtnBalance) use d2.a_2. All other kinds,
        // including out-of-range ones, use d2.d_2.
        switch (kind) {
            case 2:
            case 5:
                return d2.a_2.class;
            default:
                return d2.d_2.class;
        }
    }

    @Override
    public final void a(g_2 view) {
        // Every branch does the same cast and call, so the view must be a LoginView.
        switch (kind) {
            case 0: apply((LoginView) view);
            return;
            case 1: apply((LoginView) view);
            return;
            case 2: apply((LoginView) view);
            return;
            case 3: apply((LoginView) view);
            return;
            case 4: apply((LoginView) view);
            return;
            default: apply((LoginView) view);
            return;
        }
    }

    public final void apply(LoginView view) {
        // Kind 0 ends in handleErrForLiveChatButton, which tagFor reaches only through its default
        // branch. Adding a kind needs explicit cases in tagFor, strategyFor and apply, because
        // their defaults cover different kinds.
        switch (kind) {
            case 0:
                view.handleErrForLiveChatButton(text);
                return;
            case 1:
                view.openFingerprintDialog(text);
                return;
            case 2:
                view.openLoginFragment(text);
                return;
            case 3:
                view.openPatternDialog(text);
                return;
            case 4:
                view.openShortcutPage(text);
                return;
            default:
                view.setBtnBalance(text);
                return;
        }
    }
}
