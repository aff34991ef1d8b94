/*
 * Lists the languages from the stored app config, marks the saved one, and switches language when
 * the user picks another. The fragment also implements the view interfaces its presenters call,
 * and it drives much of the flow by reading languagePresenter's preferences, view and analytics
 * fields directly. A pick runs onLanguageSelected, then saveLanguage, which stores the lowercased
 * code and applies the app locale, then onLanguageChanged. That last step updates the profile
 * through an account presenter or relaunches the host activity, and it logs an analytics event.
 */
package language;

import app.bootstrap.BaseView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.account.AccountPresenter;
import account.AccountView;
import account.ConfirmListener;
import app.account.EditAccountPresenter;
import account.FormListener;

import adapters.BaseAdapter;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;

import app.conversation.ActionClickListener;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.app_config.Language;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.config3.CountryConfig;

import app.ui.list.BaseListFragment;

import java.util.List;

import languagemvp.LanguagePresenter;
import languagemvp.LanguageView;

import mvp.MessageView;

import logging.Logger;

import app.ui3.ValueUtils;

@SuppressLint("NonConstantResourceId")
public class ChangeLanguageFragment extends BaseListFragment
    implements LanguageView, LanguageSelectionListener, FormListener, AccountView, ConfirmListener {

  public static final int DEFAULT_MODE = 0;
  /**
   * Created lazily by getAdapter; setSelectedPosition writes into it, so it must exist by the time
   * that runs.
   */
  public LanguageAdapter languageAdapter;

  public LanguagePresenter languagePresenter;

  /**
   * All three presenter fields are assigned from outside by PresenterBinder and are not created
   * here.
   */
  public AccountPresenter ioPresenter;

  public EditAccountPresenter accountPresenter;

  /**
   * Set only when the host context is a BaseView; both relaunch paths also require it to be a
   * CasinoMainActivity.
   */
  public BaseView listener;

  @Override
  public int getLayoutResId() {
    return LayoutRes.fragment_change_language;
  }

  @Override
  public BaseAdapter getAdapter() {
    if (languageAdapter == null) {
      // The operator code becomes the prefix the adapter uses to look up the string resources for
      // language names.
      languageAdapter = new LanguageAdapter(CountryConfig.operatorCode());
      languageAdapter.setContext(getContext());
      languageAdapter.listener = this;
    }
    return languageAdapter;
  }

  @Override
  public boolean[] getChatFlags() {
    return new boolean[] {false, false, false, false, false};
  }

  @Override
  public int getErrorDescRes() {
    return 0;
  }

  @Override
  public void loadNextPage() {}

  @Override
  public void refreshData() {
    languagePresenter.loadData(false);
  }

  @Override
  public int getErrorImageRes() {
    return 0;
  }

  @Override
  public int getErrorTitleRes() {
    return 0;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BaseView) {
      this.listener = (BaseView) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // languagePresenter must already be bound by the time super.onCreate returns, because its
    // preferences and view are read right away.
    LanguagePresenter presenter = languagePresenter;
    AppConfigResponse response = ((AppPreferences) presenter.preferences).getAppConfig();
    if (response != null && ValueUtils.isNotEmpty(response.getLanguages())) {
      List<Language> languages = response.getLanguages();
      LanguageView languageView = (LanguageView) presenter.view;
      languageView.showEmptyView(false);
      // Positions are shifted by one because the list starts with a header row.
      int selected = -1;
      // Every case-insensitive locale match is marked selected, and the last match sets the
      // position. Example: a saved "en" with locales [sw, en] matches index 1, which gives
      // position 2. With no match the position stays -1.
      for (int i = 0; i < languages.size(); i++) {
        if (((AppPreferences) presenter.preferences).getLanguage()
            .equalsIgnoreCase(languages.get(i).getLocale())) {
          languages.get(i).setSelected(true);
          selected = i + 1;
        }
      }
      ((LanguageView) presenter.view).setSelectedPosition(selected);
      ((LanguageView) presenter.view).replaceItems(languages);
    } else {
      ((LanguageView) presenter.view).showEmptyView(true);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Toolbar toolbar = view.findViewById(IdRes.tb_language);
    toolbar.setNavigationOnClickListener(new ActionClickListener(this, 6));
  }

  @Override
  public void setSelectedPosition(int position) {
    languageAdapter.selectedPosition = position;
  }

  @Override
  public void onLanguageSelected(final String language, final int position) {
    LanguagePresenter presenter = languagePresenter;
    // position is not used. Because the comparison ignores case, picking the current language
    // again only shows a message.
    if (((AppPreferences) presenter.preferences).getLanguage().equalsIgnoreCase(language)) {
      ((LanguageView) presenter.view).showAlreadySelectedMessage();
    } else {
      ((LanguageView) presenter.view).saveLanguage(language);
    }
  }

  @Override
  public void saveLanguage(final String language) {
    LanguagePresenter presenter = languagePresenter;
    // The code is lowercased before it is stored. A blank result is neither stored nor reported,
    // but the locale step below still runs.
    String lowerCase = language.toLowerCase();
    if (ValueUtils.isNotBlank(lowerCase)) {
      ((AppPreferences) presenter.preferences).setLanguage(lowerCase);
      ((LanguageView) presenter.view)
          .onLanguageChanged(((AppPreferences) presenter.preferences).isLoggedIn(), lowerCase);
    }
    Context context = getContext();
    // The locale comes from CasinoApplication's current language and is applied after
    // onLanguageChanged has already started the profile update or the relaunch.
    String currentLanguage = CasinoApplication.getCurrentLanguage();
    if (ValueUtils.isNotBlank(currentLanguage)) {
      CasinoApplication.localeHelper.setLocale(context, currentLanguage);
    }
  }

  @Override
  public void onLanguageChanged(boolean success, String language) {
    // The flag is the logged-in state passed from saveLanguage. Logged-in users have the language
    // saved to their profile, through the IoM presenter or the edit-account presenter with only
    // the language and a false flag set. Logged-out users get an immediate relaunch.
    if (success) {
      if (CountryConfig.isIom()) {
        ioPresenter.updateProfile(null, false, language);
      } else {
        accountPresenter.updateProfile(
            null, null, null, null, null, null, language, false, null, null, null, null, null,
            null);
      }

    } else {
      ((CasinoMainActivity) listener).relaunchWithProfileSaved(getContext());
    }
    // The analytics event is logged in both branches, with the new code under Language_selected.
    LanguagePresenter presenter = languagePresenter;
    Bundle bundle = new Bundle();
    bundle.putString("Language_selected", language);
    presenter.analytics.logEvent("Change_Language", bundle);
  }

  @Override
  public void onRestartRequired() {
    ((CasinoMainActivity) listener).relaunchWithProfileSaved(getContext());
  }

  @Override
  public void showAlreadySelectedMessage() {
    Logger.showMessage(getContext(), getString(StringRes.language_already_selected));
  }

  /**
   * onItemClicked and every callback below are empty, so profile update results, errors and the
   * other form and account events have no effect on this screen.
   */
  @Override
  public void onItemClicked(int position) {}

  @Override
  public void onProfileUpdated(
      UserProfile userProfile, boolean isSuccess, String errMsg, String errCode) {

  }

  @Override
  public void onVisibilityChanged(boolean visible) {

  }

  @Override
  public void onLimitChanged(int delayType) {

  }

  @Override
  public void onTabChanged(int tabPosition) {

  }

  @Override
  public void onMessageCode(int messageCode) {

  }

  @Override
  public void onDialogResult(int delayType) {

  }

  @Override
  public void onNavigate(int id) {

  }

  @Override
  public void onEnabledChanged(boolean enabled) {

  }

  @Override
  public void onScrollChanged(int state) {

  }

  @Override
  public void onUserLoaded(UserProfile userProfile, String message) {

  }

  @Override
  public void onCountChanged(int length) {

  }

  @Override
  public void onStatusChanged(int status) {

  }

  @Override
  public void onErrorCode(int errorCode) {

  }

  @Override
  public void onDismiss() {

  }

  @Override
  public void onSelectionChanged(int selection) {

  }

  @Override
  public void onSettingsChanged(int settingsType) {

  }

  @Override
  public void onHeightChanged(int height) {

  }

  @Override
  public void onProgressChanged(int state) {

  }

  @Override
  public void onRetry() {

  }

  @Override
  public void onPageChanged(int page) {

  }
}
