/*
 * Wraps the eight no-argument LoginView calls, numbered 0 to 7, as commands. tagFor and
 * strategyFor give each kind its tag and state strategy, and apply makes the matching call.
 */
package app.login.view;

import a2.g_2;

import c2.b_2;

public final class ViewActionCommand extends b_2 {

    public final int kind;

    public ViewActionCommand(int kind) {
        // The super arguments are evaluated before any field can be set, so both values come from
        // static helpers.
        super(tagFor(kind), strategyFor(kind));
        this.kind = kind;
    }

    // Tag of each command kind handled by this class.
    private static String tagFor(int kind) {
        // Kind 0 (getChips) falls to the default here, while apply uses its default for kind 7. A
        // new kind therefore needs explicit cases in all three switches.
        switch (kind) {
            case 1:
                return "onAppConfigChanged";
            case 2:
                return "openLoggedMenu";
            case 3:
                return "showCompleteUserProfileDialog";
            case 4:
                return "showSelfExcludedErr";
            case 5:
                return "showTemporalyShutdownActivity";
            case 6:
                return "showTransferChipsDialog";
            case 7:
                return "showUserBlockedErr";
            default:
                return "getChips";
        }
    }

    // State strategy of each command kind handled by this class.
    private static Class strategyFor(int kind) {
        // Only kinds 4 and 7, the self-excluded and blocked errors, use d2.a_2; kind 6, for
        // example, gets d2.d_2.
        switch (kind) {
            case 4:
            case 7:
                return d2.a_2.class;
            default:
                return d2.d_2.class;
        }
    }

    @Override
    public final void a(g_2 view) {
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
            case 5: apply((LoginView) view);
            return;
            case 6: apply((LoginView) view);
            return;
            default: apply((LoginView) view);
            return;
        }
    }

    public final void apply(LoginView view) {
        switch (kind) {
            // For example, kind 6, built by ViewBroadcaster.showTransferChipsDialog, calls
            // view.showTransferChipsDialog().
            case 0:
                view.getChips();
                return;
            case 1:
                view.onAppConfigChanged();
                return;
            case 2:
                view.openLoggedMenu();
                return;
            case 3:
                view.showCompleteUserProfileDialog();
                return;
            case 4:
                view.showSelfExcludedErr();
                return;
            case 5:
                view.showTemporalyShutdownActivity();
                return;
            case 6:
                view.showTransferChipsDialog();
                return;
            default:
                view.showUserBlockedErr();
                return;
        }
    }
}
