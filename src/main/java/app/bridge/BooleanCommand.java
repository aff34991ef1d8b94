/*
 * Wraps one boolean as a view command for a FundsListener. The kind chooses the name passed to
 * ViewCommand, the message-type class and, in dispatch, which listener callback receives the flag.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.presenter.LoadingMessageType;
import app.strategy.ErrorMessageType;
import app.strategy.OneTimeMessageType;

public final class BooleanCommand extends ViewCommand {
    
    /**
     * Set once in the constructor and read again in dispatch, so changing the mapping for a kind
     * means editing both places.
     */
    public final int kind;
    
    public final boolean flag;
    
    public BooleanCommand(boolean flag, int kind) {
        // Kind 1 gives "setIsHakikishaEnabled", 2 "showEnterAmountErr", 3 "loadingCommand", 4
        // "showUserDormantDialog", and 0 or any other value "onPegbWebViewStatus". Kinds 1 and 2
        // use ErrorMessageType, 3 uses LoadingMessageType and the rest use OneTimeMessageType. For
        // example, kind 3 registers as "loadingCommand" with LoadingMessageType and calls
        // onClickableChanged.
        super(
                kind == 1 ? "setIsHakikishaEnabled"
                    : kind == 2 ? "showEnterAmountErr"
                        : kind == 3 ? "loadingCommand"
                            : kind == 4 ? "showUserDormantDialog"
                                : "onPegbWebViewStatus",
                kind == 1 || kind == 2 ? ErrorMessageType.class
                        : kind == 3 ? LoadingMessageType.class
                                : OneTimeMessageType.class);
        this.kind = kind;
        this.flag = flag;
    }
    
    @Override
    public void execute(BaseView view) {
        // All branches cast to FundsListener and call dispatch, so the kind matters only inside
        // dispatch.
        switch (kind) {
            case 0:
                dispatch((FundsListener) view);
                break;
            case 1:
                dispatch((FundsListener) view);
                break;
            case 2:
                dispatch((FundsListener) view);
                break;
            case 3:
                dispatch((FundsListener) view);
                break;
            default:
                dispatch((FundsListener) view);
                break;
        }
    }
    
    /**
     * Flag is forwarded unchanged. Kinds 0 to 3 map to distinct callbacks, and 4 or any unlisted
     * value go to onBusyChanged. The name and the callback come from separate switches.
     */
    public void dispatch(FundsListener target) {
        switch (kind) {
            case 0:
                target.onEnabledChanged(flag);
                break;
            case 1:
                target.onVisibilityChanged(flag);
                break;
            case 2:
                target.onSuccessChanged(flag);
                break;
            case 3:
                target.onClickableChanged(flag);
                break;
            default:
                target.onBusyChanged(flag);
                break;
        }
    }
}
