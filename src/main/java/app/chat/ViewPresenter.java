/*
 * Presenter whose session field is taken from the shared Logger instance's funds repository
 * provider when the presenter is constructed.
 */
package app.chat;

import mvp.BasePresenter;
import app.core.Logger;
import funds.repo.FundsRepository;

public final class ViewPresenter extends BasePresenter {
    public FundsRepository session = (FundsRepository) Logger.instance.fundsRepositoryProvider.get();
}
