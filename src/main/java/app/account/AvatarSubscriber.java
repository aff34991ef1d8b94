package app.account;

import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;

/**
 * Receives the user's avatar as the server has it (after loading or saving it).
 */
public final class AvatarSubscriber extends el.o_2 {
    public final EditAvatarPresenter presenter;

    public AvatarSubscriber(EditAvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        presenter.onServerAvatar((UserAvatar) result);
    }

    @Override
    public void onError(Throwable error) {
        presenter.onRequestFailed(error);
    }

    @Override
    public void onCompleted() {
        // The answer arrived in onNext.
    }
}
