/*
 * Shows the signed-in user's profile. The presenter is made once per fragment in onCreate, while
 * the views are bound and the presenter attached each time the view is created. Loading then
 * starts through ActionDispatcher kind 5. showProfile and setProfile fill the four text views, and
 * teardown detaches the view before destroying the presenter.
 */
package profileui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.casino.iom.R;

import app.conversation.ActionDispatcher;
import app.ui.list.BaseLayoutFragment;
import profile.ProfilePresenter;
import profile.ProfileView;

/**
 * The profile screen: the signed-in user's name, user name, e-mail and phone, loaded by its
 * presenter when the view is created (the same load its retry dialog's "yes" runs, ActionDispatcher
 * kind 5).
 */
public class ProfileFragment extends BaseLayoutFragment implements ProfileView {
    public ProfilePresenter presenter;
    public TextView nameView;
    public TextView userNameView;
    public TextView emailView;
    public TextView phoneView;
    /** The user name is not among the logins saved on this device. */
    public boolean userNotSaved;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[] {false, false, false, false, false};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so one presenter lasts across view recreation
        // until onDestroy.
        presenter = new ProfilePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameView = view.findViewById(R.id.tv_profile_name);
        userNameView = view.findViewById(R.id.tv_profile_username);
        emailView = view.findViewById(R.id.tv_profile_email);
        phoneView = view.findViewById(R.id.tv_profile_phone);
        // Attached before the load starts, so the presenter has a view to report to.
        presenter.attachView(this);
        new ActionDispatcher(this, 5).onYes();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProfile(UserProfile profile, String userName, String credential, String secondCredential) {
        // The two credentials are not shown; only the profile and user name reach the screen.
        setProfile(profile, userName);
    }

    @Override
    public void onUserNotSaved() {
        userNotSaved = true;
    }

    @Override
    public void setProfile(UserProfile profile, String userName) {
        // Before onViewCreated the views are still null, so a profile that arrives early, or a
        // null profile, leaves the screen unchanged.
        if (nameView == null || profile == null) {
            return;
        }
        // For example, first name " Ann ", middle name null and last name "Lee" give "Ann Lee".
        nameView.setText(join(profile.getfName(), profile.getmName(), profile.getlName()));
        userNameView.setText(userName);
        emailView.setText(profile.getMail());
        phoneView.setText(profile.getPhone1());
    }

    @Override
    public void onTokenExpired(boolean logout, String token, String message) {
        onResult(false, token, message);
    }

    /**
     * Trims each part, skips null or blank parts and puts a single space between the rest. If
     * every part is blank, the result is "".
     */
    static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part.trim());
            }
        }
        return text.toString();
    }
}
