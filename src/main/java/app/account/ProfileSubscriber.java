package app.account;

import com.evtario.sportpesa.authmodule.data.models.ProfileResponse;

/**
 * Receives an account request's answer for a ProfileHost: kind 0 a loaded profile, 1 saved
 * account changes, 2 a saved language.
 */
public final class ProfileSubscriber extends el.o_2 {
    public final ProfileHost host;
    public final int kind;

    public ProfileSubscriber(ProfileHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onNext(Object result) {
        switch (kind) {
            case 0:
                ProfileResponse response = (ProfileResponse) result;
                if (response != null && response.getProfile() != null) {
                    host.onProfileLoaded(response.getProfile());
                }
                return;
            case 1:
                host.onProfileSaved();
                return;
            default:
                host.onLanguageSaved();
        }
    }

    @Override
    public void onError(Throwable error) {
        host.onRequestFailed(error);
    }

    @Override
    public void onCompleted() {
        // The answer arrived in onNext.
    }
}
