package app.task;

import android.content.Context;

import ams.core.AmsAccount;
import ams.core.UserStore;
import app.client.AccountsManager;
import app.messaging.request.AuthHandler;
import auth.AuthState;
import com.evdedex.infra.auth.LPAuthenticationParams;
import infra.InfraManager;
import logging.Logger;

/**
 * The identity step of connecting (IDP): authenticates the brand's consumer with the identity
 * provider (anonymously, or with the host app's credentials) and gets the access token the socket
 * is opened with.
 */
public final class ChatState extends ChatTask {
    public final AccountsManager accountsController;
    public final UserStore userStore;
    public final Context context;

    public ChatState(AccountsManager accountsController, UserStore userStore) {
        this.accountsController = accountsController;
        this.userStore = userStore;
        this.context = InfraManager.instance.appContext;
    }

    @Override
    public final String getTaskName() {
        return "IdpTask";
    }

    @Override
    public final void execute() {
        Logger.instance.debug("IdpTask", "Running IDP task for brand " + brandId);
        AmsAccount account = accountsController.getAccount(brandId);
        LPAuthenticationParams params = account != null && account.authParams != null
                ? account.authParams : new LPAuthenticationParams(AuthState.UN_AUTH);
        new AuthHandler(context, brandId, accountsController, params, new IdpTask(this)).authenticate();
    }

    /**
     * The consumer is authenticated and the token is kept: the step succeeded.
     */
    public final void onAuthenticated() {
        listener.onSuccess();
    }
}
