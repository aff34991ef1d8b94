package repository;

import api.ApiService;
import com.evtario.sportpesa.commonmodule.data.network.UserBalanceAndChipsListener;

/**
 * The user's balance and chips as the server reports them: it reads the server's answers through
 * the service and finds, through the listener holder, the presenter that shows them.
 */
public final class UserBalanceRepository {
    public final UserBalanceAndChipsListener listener;
    public final ApiService service;

    public UserBalanceRepository(UserBalanceAndChipsListener listener, ApiService service) {
        this.listener = listener;
        this.service = service;
    }
}
