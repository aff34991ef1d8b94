/*
 * Builds a settings-style "more" screen as a fragment. It inflates a fixed layout, checks that
 * every required child view exists, and then fills the language choices, extra game entries, info
 * rows, version text, footer images and partner images from the stored app config. onCreate reads
 * the launch arguments and logs the screen resolution. onViewCreated keeps the root view and calls
 * showAppConfig on the presenter's view; showAppConfig needs both the arguments and rootView to be
 * set first. Choosing a language goes through onLanguageSelected, then saveLanguage, then
 * changeLanguage, which either updates the profile through a presenter or relaunches the host
 * activity.
 */
package app.more;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.Partner;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.app_config.FooterImage;
import com.evtario.sportpesa.commonmodule.data.models.app_config.Language;
import com.evtario.sportpesa.commonmodule.data.models.app_config.MainMenuItem;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.PreferenceSource;

import app.account.AccountPresenter;
import app.account.AccountView;
import app.account.EditAccountPresenter;
import app.account.RelaunchListener;
import app.auth.support.StringRes;
import app.gardavia.BetRemoveListener;
import bindings.AvatarBinding;
import app.config3.CountryConfig;
import app.conversation.ConversationClickListener;
import app.dispatch.TaskDispatcher;
import app.images.ImageLoader;
import logging.Logger;
import app.morebinding.MoreBinding;
import app.morepresenter.MorePresenter;
import app.morepresenter.MoreView;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import text.StringUtils;
import app.ui.list.BaseLayoutFragment;
import app.ui3.ValueUtils;
import views.ViewFinder;
import language.LanguageSelectionListener;
import evdedex.tasks.ContactItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * presenter, router and dialogHelper are not assigned anywhere in this class, so they must be set
 * from outside before onCreate runs, because onCreate reads presenter.analytics straight away.
 * Many of the interface methods below are empty and exist only to satisfy the implemented views
 * and listeners.
 */
@SuppressLint("NonConstantResourceId")
public class MoreFragment extends BaseLayoutFragment
    implements MoreView, LanguageSelectionListener, RelaunchListener, AccountView {

  public static final int ZERO = 0;
  public static final int DEFAULT_ID = 0;

  /**
   * The arrays are read back in onCreate under the same two keys. showAppConfig reads the content
   * array at index 0 as the page id for the live chat row, and at indexes 1 and 2 as values
   * formatted into the version text, so it needs at least three entries. It reads the boolean
   * array at index 0 for the change-language row, index 1 for the how-to-play row and index 2 for
   * the rafiki promo row, so it also needs at least three entries.
   */
  public static MoreFragment newInstance(String[] array, boolean[] otherArray) {
    Bundle bundle = new Bundle();
    bundle.putStringArray("content", array);
    bundle.putBooleanArray("any_bool", otherArray);
    MoreFragment fragment = new MoreFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Filled in showAppConfig from preferences, together with userName and webUrl; none of these is
   * read again in this class.
   */
  public LoginResponse loginResponse;
  public ContactContract host;

  public MoreBinding binding;
  public MorePresenter presenter;
  public EditAccountPresenter router;
  public AccountPresenter dialogHelper;

  /**
   * Set by showAppConfig from the preference flag alone; the promo row check in that method uses
   * the parameter of the same name instead.
   */
  public boolean enabled;
  public String userName;
  public boolean rafikiPromoEnabled;
  /**
   * Both arrays stay null if the fragment was created without arguments, and showAppConfig would
   * then fail when it indexes them.
   */
  public String[] contentArgs;
  public boolean[] flags;
  public String webUrl;

  /**
   * Holds the created view between onViewCreated and onDestroyView so that showAppConfig can look
   * up rows by id.
   */
  public View rootView;

  @Override public final void onAttach(Context context) {
    super.onAttach(context);
    // host stays null unless the context implements ContactContract. changeLanguage and relaunchApp also
    // cast it to CasinoMainActivity, so the host activity must be both.
    if (context instanceof ContactContract) {
      host = (ContactContract) context;
    }
  }

  /**
   * Runs after onAttach, so getActivity is available here for reading the display size.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      contentArgs = bundle.getStringArray("content");
      flags = bundle.getBooleanArray("any_bool");
    }
    MorePresenter morePresenter = presenter;
    Activity activity = getActivity();
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The width and height are sent as strings under separate keys. For example, a 1080 by 2340
    // display logs "1080" and "2340" with the Device_Resolution event.
    Pair<Integer, Integer> resolution = new Pair<>(metrics.widthPixels, metrics.heightPixels);
    Bundle params = new Bundle();
    params.putString("Device_Resolution_Width", String.valueOf(resolution.first));
    params.putString("Device_Resolution_Height", String.valueOf(resolution.second));
    morePresenter.analytics.logEvent("Device_Resolution", params);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout is inflated with no parent and is not attached, so the container passed in is not
    // used; the fragment manager attaches the returned view.
    View root = getLayoutInflater().inflate(LayoutIds.fragment_more, null, false);
    FrameLayout rootLayout = (FrameLayout) root;
    // Each lookup assigns the id before searching, so after any break this variable holds the id
    // of the first view that was not found.
    int missingId;
    // Every required child is looked up in turn; the first missing one is reported below.
    bindViews:
    {
      missingId = ViewIds.img_arrow;
      ImageView arrowIcon = (ImageView) ViewFinder.findChildViewById(root, missingId);
      if (arrowIcon == null) {
        break bindViews;
      }
      missingId = ViewIds.img_sp_or_casino;
      ImageView spOrCasinoIcon = (ImageView) ViewFinder.findChildViewById(root, missingId);
      if (spOrCasinoIcon == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_footer_imgs;
      LinearLayout footerImgs = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (footerImgs == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_language_items;
      LinearLayout languageItems = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (languageItems == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_logout;
      // The logout row is required to exist but is not kept in the binding.
      if ((LinearLayout) ViewFinder.findChildViewById(root, missingId) == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_more_apps;
      LinearLayout moreApps = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (moreApps == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_more_fun;
      LinearLayout moreFun = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (moreFun == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_partners;
      LinearLayout partners = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (partners == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_partners_imgs;
      LinearLayout partnersImgs = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (partnersImgs == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_sp_or_casino;
      LinearLayout spOrCasinoLayout = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (spOrCasinoLayout == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_sp_score_app;
      LinearLayout scoreApp = (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (scoreApp == null) {
        break bindViews;
      }
      missingId = ViewIds.ll_sp_score_app_no_casino;
      LinearLayout scoreAppNoCasino =
          (LinearLayout) ViewFinder.findChildViewById(root, missingId);
      if (scoreAppNoCasino == null) {
        break bindViews;
      }
      missingId = ViewIds.rl_change_language;
      RelativeLayout changeLanguage = (RelativeLayout) ViewFinder.findChildViewById(root, missingId);
      if (changeLanguage == null) {
        break bindViews;
      }
      missingId = ViewIds.tv_change_lang_label;
      TextView changeLangLabel = (TextView) ViewFinder.findChildViewById(root, missingId);
      if (changeLangLabel == null) {
        break bindViews;
      }
      missingId = ViewIds.tv_current_language;
      TextView currentLanguage = (TextView) ViewFinder.findChildViewById(root, missingId);
      if (currentLanguage == null) {
        break bindViews;
      }
      missingId = ViewIds.tv_more_apps;
      TextView moreAppsLabel = (TextView) ViewFinder.findChildViewById(root, missingId);
      if (moreAppsLabel == null) {
        break bindViews;
      }
      missingId = ViewIds.tv_more_fun_label;
      TextView moreFunLabel = (TextView) ViewFinder.findChildViewById(root, missingId);
      if (moreFunLabel == null) {
        break bindViews;
      }
      missingId = ViewIds.tv_sp_or_casino;
      TextView spOrCasinoLabel = (TextView) ViewFinder.findChildViewById(root, missingId);
      if (spOrCasinoLabel == null) {
        break bindViews;
      }
      missingId = ViewIds.tv_version;
      TextView versionLabel = (TextView) ViewFinder.findChildViewById(root, missingId);
      if (versionLabel == null) {
        break bindViews;
      }
      missingId = ViewIds.v_about_us;
      View aboutUsView = ViewFinder.findChildViewById(root, missingId);
      if (aboutUsView == null) {
        break bindViews;
      }
      // The results of these bind calls are discarded, so the item views are only checked for
      // presence here; their rows are wrapped again in showAppConfig.
      ContactItemBinding.bind(aboutUsView);
      missingId = ViewIds.v_about_us_separator;
      View aboutUsSeparatorView = ViewFinder.findChildViewById(root, missingId);
      if (aboutUsSeparatorView == null) {
        break bindViews;
      }
      androidx.fragment.app.q_2 aboutUsSeparator =
          new androidx.fragment.app.q_2((LinearLayout) aboutUsSeparatorView, 2);
      missingId = ViewIds.v_faq;
      View faqView = ViewFinder.findChildViewById(root, missingId);
      if (faqView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(faqView);
      missingId = ViewIds.v_how_to_play;
      View howToPlayView = ViewFinder.findChildViewById(root, missingId);
      if (howToPlayView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(howToPlayView);
      missingId = ViewIds.v_how_to_play_separator;
      View howToPlaySeparatorView = ViewFinder.findChildViewById(root, missingId);
      if (howToPlaySeparatorView == null) {
        break bindViews;
      }
      androidx.fragment.app.q_2 howToPlaySeparator =
          new androidx.fragment.app.q_2((LinearLayout) howToPlaySeparatorView, 2);
      missingId = ViewIds.v_legal;
      View legalView = ViewFinder.findChildViewById(root, missingId);
      if (legalView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(legalView);
      missingId = ViewIds.v_licence;
      View licenceView = ViewFinder.findChildViewById(root, missingId);
      if (licenceView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(licenceView);
      missingId = ViewIds.v_live_chat;
      View liveChatView = ViewFinder.findChildViewById(root, missingId);
      if (liveChatView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(liveChatView);
      missingId = ViewIds.v_live_chat_separator;
      View liveChatSeparatorView = ViewFinder.findChildViewById(root, missingId);
      if (liveChatSeparatorView == null) {
        break bindViews;
      }
      androidx.fragment.app.q_2 liveChatSeparator =
          new androidx.fragment.app.q_2((LinearLayout) liveChatSeparatorView, 2);
      missingId = ViewIds.v_rafiki_promo;
      View rafikiPromoView = ViewFinder.findChildViewById(root, missingId);
      if (rafikiPromoView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(rafikiPromoView);
      missingId = ViewIds.v_responsible_games;
      View responsibleGamesView = ViewFinder.findChildViewById(root, missingId);
      if (responsibleGamesView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(responsibleGamesView);
      missingId = ViewIds.v_responsible_games_separator;
      View responsibleGamesSeparatorView = ViewFinder.findChildViewById(root, missingId);
      if (responsibleGamesSeparatorView == null) {
        break bindViews;
      }
      androidx.fragment.app.q_2 responsibleGamesSeparator =
          new androidx.fragment.app.q_2((LinearLayout) responsibleGamesSeparatorView, 2);
      missingId = ViewIds.v_separator_over_rafiki;
      View separatorOverRafikiView = ViewFinder.findChildViewById(root, missingId);
      if (separatorOverRafikiView == null) {
        break bindViews;
      }
      // This cast checks the type, but the view is not passed on to the binding; showAppConfig
      // finds it again by id.
      LinearLayout separatorOverRafiki = (LinearLayout) separatorOverRafikiView;
      missingId = ViewIds.v_sp_news;
      View spNewsView = ViewFinder.findChildViewById(root, missingId);
      if (spNewsView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(spNewsView);
      missingId = ViewIds.v_support;
      View supportView = ViewFinder.findChildViewById(root, missingId);
      if (supportView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(supportView);
      missingId = ViewIds.v_support_separator;
      View supportSeparatorView = ViewFinder.findChildViewById(root, missingId);
      if (supportSeparatorView == null) {
        break bindViews;
      }
      androidx.fragment.app.q_2 supportSeparator =
          new androidx.fragment.app.q_2((LinearLayout) supportSeparatorView, 2);
      missingId = ViewIds.v_tc;
      View tcView = ViewFinder.findChildViewById(root, missingId);
      if (tcView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(tcView);
      missingId = ViewIds.v_trust;
      View trustView = ViewFinder.findChildViewById(root, missingId);
      if (trustView == null) {
        break bindViews;
      }
      ContactItemBinding.bind(trustView);
      // The arguments must follow the exact parameter order of the MoreBinding constructor,
      // because many of them share the same type and a swap would still compile.
      binding = new MoreBinding(rootLayout, arrowIcon, spOrCasinoIcon, footerImgs,
          languageItems, moreApps, moreFun, partners,
          partnersImgs, spOrCasinoLayout, scoreApp, scoreAppNoCasino,
          changeLanguage, changeLangLabel, currentLanguage, moreAppsLabel, moreFunLabel,
          spOrCasinoLabel, versionLabel, aboutUsSeparator, howToPlaySeparator, liveChatSeparator,
          responsibleGamesSeparator, supportSeparator);
      // Each fixed row gets an index on the shared listener class; both score-app rows share 0.
      scoreApp.setOnClickListener(new MoreClickListener(this, 0));
      scoreAppNoCasino.setOnClickListener(new MoreClickListener(this, 0));
      // The other two fixed rows use indexes 1 and 2 on the same listener class, so each index
      // picks the action for one row.
      binding.spOrCasinoRow.setOnClickListener(new MoreClickListener(this, 1));
      binding.changeLanguageRow.setOnClickListener(new MoreClickListener(this, 2));
      // binding.root is the same FrameLayout that was inflated above.
      return binding.root;
    }
    // This is reached only by a break, and it turns the missing id into its resource name for the
    // exception message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // rootView must be set before showAppConfig runs, because that method looks up rows through
    // rootView.findViewById.
    this.rootView = view;
    MorePresenter morePresenter = presenter;
    List<Language> noLanguages = new ArrayList<>();
    // If no config is stored, showAppConfig is never called and the rows keep their layout
    // defaults.
    AppConfigResponse appConfig = ((AppPreferences) morePresenter.preferences).getAppConfig();
    if (appConfig != null) {
      // An empty or missing language list falls back to an empty list, so hasMultipleLangs below
      // is false and the change-language row is hidden. For example, a single configured language
      // gives a size of 1, which is not greater than 1, so the row is hidden.
      List<Language> languages =
          ValueUtils.isNotEmpty(appConfig.getLanguages()) ? appConfig.getLanguages() : noLanguages;
      ((MoreView) morePresenter.view).showAppConfig(
          appConfig.isRafikiPromoEnabled()
              && ((AppPreferences) morePresenter.preferences).isRafikiPromoAllowed(),
          appConfig.getCdnService(),
          ((AppPreferences) morePresenter.preferences).getTheme(),
          languages.size() > 1, morePresenter.preferences);
    }
  }

  @Override public final int getLayoutResId() {
    return LayoutIds.fragment_more;
  }

  /**
   * Expects a stored config whose language list is non-empty whenever hasMultipleLangs is true,
   * plus the launch arrays and rootView. Every container is cleared before it is refilled, so
   * calling this again rebuilds the lists instead of adding duplicate rows.
   */
  @Override public final void showAppConfig(boolean rafikiPromoEnabled, String cdnService,
      String theme, boolean hasMultipleLangs, PreferenceSource preferenceSource) {
    AppPreferences preferences = (AppPreferences) preferenceSource;
    AppConfigResponse appConfig = preferences.getAppConfig();
    String currentLang = preferences.getCurrentLanguage();
    this.rafikiPromoEnabled = preferences.isRafikiPromoAllowed();
    this.userName = preferences.getUserName();
    this.loginResponse = preferences.getLoginResponse();
    this.webUrl = appConfig.getWebUrl();
    // The default of true applies when the key has never been written, so the casino entry built
    // below then receives true.
    final boolean isDownloadCasinoDialogVisible =
        preferences.sharedPreferences.getBoolean("show_download_casino_app_dialog", true);

    List<Language> availableLangs = appConfig.getLanguages();

    // The list is cleared before the branch, so even the single-language case leaves no stale
    // items behind.
    binding.languageItems.removeAllViews();
    if (hasMultipleLangs) {
      binding.changeLanguageRow.setVisibility(flags[0] ? View.VISIBLE : View.GONE);
      // Looks up a string resource named by the operator code, an underscore and the current
      // language in lower case; for a code "ab" and language "EN" the name is "ab_en".
      // getIdentifier returns 0 when no such resource exists, which triggers the fallback to the
      // first configured language's name.
      int strResId = getResources().getIdentifier(
          CountryConfig.operatorCode() + "_" + currentLang.toLowerCase(), "string",
          getContext().getPackageName());
      if (strResId == 0) {
        strResId = getResources().getIdentifier(availableLangs.get(0).getLanguage().toLowerCase(Locale.ROOT),
            "string", getContext().getPackageName());
      }
      binding.currentLanguage.setText(getString(strResId));

      // A blank stored language falls back to the first configured locale, so that one of the
      // radio buttons can still match.
      String currentLocale = currentLang.toLowerCase();
      if (!ValueUtils.isNotBlank(currentLocale)) {
        currentLocale = availableLangs.get(0).getLocale().toLowerCase();
      }

      // index follows the order in which items are added to languageItems, so the position given
      // to LanguageClickListener equals the child index that onLanguageSelected skips when it
      // unchecks the others.
      int index = 0;
      for (Language lang : appConfig.getLanguages()) {
        // Both sides are lower-cased, so "EN" and "en" both count as the current language.
        boolean isCurrentLanguage = lang.getLocale().toLowerCase().equals(currentLocale);
        View view = ((LayoutInflater) getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE)).inflate(
            app.resources2.LayoutIds.inc_language_item,
            null);
        RelativeLayout itemLayout = (RelativeLayout) view;
        TermsRow holder = new TermsRow(itemLayout);
        holder.listener = this;
        Context context = itemLayout.getContext();
        if (((RelativeLayout) holder.itemView).getContext() != null) {
          int labelResId = context.getResources().getIdentifier(
              CountryConfig.operatorCode() + "_" + lang.getLocale().toLowerCase(), "string",
              context.getPackageName());
          // The label uses the same operator-prefixed lookup with a plain language-name fallback;
          // if both return 0 the label is set to an empty string.
          if (labelResId == 0) {
            labelResId = context.getResources().getIdentifier(
                lang.getLanguage().toLowerCase(Locale.ROOT), "string", context.getPackageName());
          }
          ((TextView) ((AvatarBinding) holder.binding).label)
              .setText(labelResId != 0 ? context.getString(labelResId) : "");
          ((AppCompatRadioButton) ((AvatarBinding) holder.binding).radioButton)
              .setChecked(isCurrentLanguage);
          ((AppCompatRadioButton) ((AvatarBinding) holder.binding).radioButton)
              .setOnClickListener(new LanguageClickListener(holder, lang, index));
        }
        binding.languageItems.addView(view);
        index++;
      }
    } else {
      binding.changeLanguageRow.setVisibility(View.GONE);
    }

    binding.moreFunList.removeAllViews();

    // Cached menu items take priority, and the config's list is used only when the cache is null
    // or empty.
    List<MainMenuItem> mainMenuItems = preferences.getCachedMenuItems();
    if (!ValueUtils.isNotEmpty(mainMenuItems)) {
      mainMenuItems = appConfig.getMainMenuItems();
    }

    // The first two menu items are skipped, and the section is hidden unless at least three exist.
    // With five items, indexes 2, 3 and 4 are checked.
    if (mainMenuItems != null && mainMenuItems.size() > 2) {
      for (int i = 2; i < mainMenuItems.size(); i++) {
        MainMenuItem mainMenuItem = mainMenuItems.get(i);
        // Ids outside 3 to 9 match no case and add no row. Only id 7 passes the download-dialog
        // flag; every other case passes false.
        switch (mainMenuItem.getId()) {
          case 3:
            addMoreFunItem(mainMenuItem, app.resources.DrawableIds.ic_tab_jengabets,
                app.resources2.StringIds.label_jengabets, false);
            break;
          case 4:
            addMoreFunItem(mainMenuItem, app.resources.DrawableIds.ic_tab_numbers,
                app.resources2.StringIds.label_lucky_numbers_long, false);
            break;
          case 5:
            addMoreFunItem(mainMenuItem, app.resources.DrawableIds.ic_tab_jackpot,
                CountryConfig.isSouthAfrica() ? app.resources2.StringIds.label_mega_jp
                    : app.resources2.StringIds.label_jackpots,
                false);
            break;
          case 6:
            addMoreFunItem(mainMenuItem, app.resources.DrawableIds.ic_tab_betgames,
                app.resources2.StringIds.label_betgames, false);
            break;
          case 7:
            addMoreFunItem(mainMenuItem, app.resources.DrawableIds.ic_casino,
                app.resources2.StringIds.label_casino, isDownloadCasinoDialogVisible);
            break;
          case 8:
            addMoreFunItem(mainMenuItem, app.resources.DrawableIds.ic_virtuals,
                app.resources2.StringIds.label_virtuals, false);
            break;
          case 9:
            addMoreFunItem(mainMenuItem, app.resources.DrawableIds.ic_esports,
                app.resources2.StringIds.label_esports, false);
            break;
        }
      }
    } else {
      binding.moreFunTitle.setVisibility(View.GONE);
      binding.moreFunList.setVisibility(View.GONE);
    }

    // The parameter is used here, which shadows the field of the same name and combines the config
    // flag with the preference, so both must be true along with flags[2].
    if (rafikiPromoEnabled && flags[2]) {
      rootView.findViewById(ViewIds.v_rafiki_promo).setVisibility(View.VISIBLE);
      rootView.findViewById(ViewIds.v_separator_over_rafiki).setVisibility(View.VISIBLE);
      TermsRow rafikiRow = new TermsRow((View) rootView.findViewById(ViewIds.v_rafiki_promo));
      rafikiRow.setTitle(StringIds.label_rafiki_promo);
      rafikiRow.listener = new ContactActionListener(this, 0);
    } else {
      rootView.findViewById(ViewIds.v_rafiki_promo).setVisibility(View.GONE);
      rootView.findViewById(ViewIds.v_separator_over_rafiki).setVisibility(View.GONE);
    }

    // Each info row gets its own index on ContactActionListener: 0 rafiki, 1 terms, 2 licence, 3
    // about us, 4 how to play, 5 support, 6 FAQ, 7 trust, 8 responsible gaming, 9 news, 10 legal.
    // The index is how the shared listener tells the rows apart.
    TermsRow about_us_row = new TermsRow((View) rootView.findViewById(ViewIds.v_about_us));
    about_us_row.setTitle(StringIds.label_about_us);
    about_us_row.listener = new ContactActionListener(this, 3);
    // The row and its separator wrapper in the binding get the same visibility, so no separator is
    // left above a hidden row.
    about_us_row.setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);
    ((LinearLayout) binding.aboutUsRow.j)
        .setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);

    TermsRow how_to_play_row = new TermsRow((View) rootView.findViewById(ViewIds.v_how_to_play));
    how_to_play_row.setTitle(StringIds.label_how_to_play);
    how_to_play_row.listener = new ContactActionListener(this, 4);
    how_to_play_row.setVisibility(flags[1] ? View.VISIBLE : View.GONE);
    ((LinearLayout) binding.howToPlayRow.j).setVisibility(flags[1] ? View.VISIBLE : View.GONE);

    TermsRow supportRow = new TermsRow((View) rootView.findViewById(ViewIds.v_support));
    supportRow.setTitle(StringIds.label_support);
    supportRow.listener = new ContactActionListener(this, 5);

    // The first launch argument is passed only to the live chat dispatcher below.
    String LP_PAGE_ID = contentArgs[0];

    TermsRow liveChat = new TermsRow((View) rootView.findViewById(ViewIds.v_live_chat));
    boolean evdeDexChatEnabled = appConfig.isEvdeDexChatEnabled();
    ((LinearLayout) binding.liveChatRow.j)
        .setVisibility(evdeDexChatEnabled ? View.VISIBLE : View.GONE);
    liveChat.setVisibility(evdeDexChatEnabled ? View.VISIBLE : View.GONE);
    ((LinearLayout) binding.liveChatSeparatorRow.j)
        .setVisibility(evdeDexChatEnabled ? View.VISIBLE : View.GONE);
    // The status icon may be absent from the item binding, so it is shown only when present.
    ImageView img = (ImageView) ((ContactItemBinding) liveChat.binding).statusIcon;
    if (img != null) img.setVisibility(View.VISIBLE);
    liveChat.listener = new TaskDispatcher(this, LP_PAGE_ID, 20);
    liveChat.setTitle(StringIds.live_person_chat);

    TermsRow faq = new TermsRow((View) rootView.findViewById(ViewIds.v_faq));
    faq.setTitle(StringIds.label_freq_faq);
    faq.listener = new ContactActionListener(this, 6);
    faq.setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);

    TermsRow trust = new TermsRow((View) rootView.findViewById(ViewIds.v_trust));
    trust.setTitle(StringIds.label_trust);
    trust.listener = new ContactActionListener(this, 7);
    trust.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);

    TermsRow responsible_games =
        new TermsRow((View) rootView.findViewById(ViewIds.v_responsible_games));
    responsible_games.setTitle(StringIds.label_responsible_gaming);
    responsible_games.listener = new ContactActionListener(this, 8);
    ((LinearLayout) binding.responsibleGamesRow.j).setVisibility(
        CountryConfig.isSouthAfrica() || CountryConfig.isIom() ? View.VISIBLE : View.GONE);

    TermsRow sp_news = new TermsRow((View) rootView.findViewById(ViewIds.v_sp_news));
    sp_news.setTitle(StringIds.label_sp_news);
    sp_news.listener = new ContactActionListener(this, 9);
    sp_news.setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);

    TermsRow legal = new TermsRow((View) rootView.findViewById(ViewIds.v_legal));
    legal.setTitle(StringIds.label_legal);
    legal.listener = new ContactActionListener(this, 10);

    TermsRow tcRow = new TermsRow((View) rootView.findViewById(ViewIds.v_tc));
    tcRow.setTitle(app.resources2.StringIds.label_tc);
    // The terms row title comes from the second StringIds class, unlike the neighbouring rows.
    tcRow.listener = new ContactActionListener(this, 1);

    TermsRow licence = new TermsRow((View) rootView.findViewById(ViewIds.v_licence));
    licence.setTitle(StringIds.label_licence);
    licence.listener = new ContactActionListener(this, 2);

    // The version text gets a single space as a prefix only in region three; everywhere else the
    // prefix is empty.
    String variantPrefix;
    if (CountryConfig.isRegionThree()) {
      String variant = CountryConfig.variantName;
      variantPrefix = " ";
    } else {
      variantPrefix = "";
    }
    // Uses contentArgs[1] and contentArgs[2], so the content argument needs at least three
    // entries.
    binding.versionText.setText(
        getString(StringIds.version, variantPrefix, contentArgs[1], contentArgs[2]));

    binding.footerImages.removeAllViews();

    if (ValueUtils.isNotEmpty(appConfig.getMoreFooterImgs())) {
      for (FooterImage footerImage : appConfig.getMoreFooterImgs()) {
        // Builds the image address from the CDN base, "/assets/", "racing/", the device folder,
        // "/", the image name and "_". It then hands that prefix to suffixTheme with "dark" for
        // the t_dark theme or "light" otherwise, plus ".png". For an image named logo in the dark
        // theme, the prefix ends in "logo_" and the words passed are "dark" and ".png".
        String url =
            StringUtils.suffixTheme(
                StringUtils.joinPath(
                    cdnService,
                    "/assets/",
                    "racing/")
                    .append(ImageLoader.getDeviceFolder(getContext()))
                    .append("/")
                    .append(footerImage.getImageName())
                    .append("_"),
                theme.equals("t_dark") ? "dark" : "light",
                ".png");
        // -2 is LayoutParams.WRAP_CONTENT; each footer image wraps its content with 1dp side
        // margins and a 24dp bottom margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.height = -2;
        params.width = -2;
        params.setMargins(ViewFinder.dpToPx(getContext(), 1.0f), 0,
            ViewFinder.dpToPx(getContext(), 1.0f), ViewFinder.dpToPx(getContext(), 24.0f));
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        // Footer images use PreferenceSaver index 0 and partner images use index 1, which lets the
        // shared callback class tell the two apart.
        ImageLoader.loadImage(imageView, url, preferences.getImageOptions(),
            new PreferenceSaver(preferences, 0));
        binding.footerImages.addView(imageView);
      }
    }

    // The partner strip is only made visible here; outside South Africa it keeps its layout
    // visibility.
    if (CountryConfig.isSouthAfrica()) {
      binding.partnersRow.setVisibility(View.VISIBLE);
      String url = cdnService + "/assets/";
      binding.partnersImages.removeAllViews();
      List<Partner> partners = appConfig.getPartners();
      for (int i = 0; i < partners.size(); i++) {
        // Zero width with a weight of 1 divides the row equally among the partners, so three
        // partners each get a third of the width, at a height of 54dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.height = ViewFinder.dpToPx(getContext(), 54.0f);
        params.width = 0;
        params.weight = 1;
        params.setMarginEnd(ViewFinder.dpToPx(getContext(), 1.0f));
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        String partnerLink = partners.get(i).getLink();
        ImageLoader.loadImage(imageView,
            StringUtils.startPath(url).append(partners.get(i).getImageName()).toString(),
            preferences.getImageOptions(), new PreferenceSaver(preferences, 1));

        // Partners with a blank link get an image without a click listener.
        if (ValueUtils.isNotBlank(partnerLink)) {
          imageView.setOnClickListener(
              new ConversationClickListener(this, partnerLink, 7));
        }
        binding.partnersImages.addView(imageView);
      }
    }

    // A casino web address swaps the plain score-app row for the more-apps section; without one,
    // the reverse visibilities are applied.
    if (ValueUtils.isNotBlank(appConfig.getCasinoWebUrl())) {
      binding.scoreAppNoCasino.setVisibility(View.GONE);
      binding.moreAppsRow.setVisibility(View.VISIBLE);
      binding.moreAppsTitle.setVisibility(View.VISIBLE);

      // The icon and text are replaced only when the build is neither casino nor finix; otherwise
      // the layout's own content stays.
      if (!CountryConfig.isCasino() && !CountryConfig.isFinix()) {
        binding.imgSpOrCasino.setImageResource(DrawableIds.ic_casino_app);
        binding.spOrCasino.setText(getString(app.resources2.StringIds.sp_casino_app));
      }
    } else {
      binding.moreAppsRow.setVisibility(View.GONE);
      binding.moreAppsTitle.setVisibility(View.GONE);
      binding.scoreAppNoCasino.setVisibility(View.VISIBLE);
    }
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();
    // binding is not cleared here, but rootView is, so showAppConfig must not run again until
    // onViewCreated has set it.
    rootView = null;
  }

  /**
   * The flag comes from isRafikiPromoAllowed in saveLanguage. When it is true, only the locale is
   * sent as a profile update: through dialogHelper on Isle of Man builds and through router
   * elsewhere, with every other field null or false. When it is false, the host activity
   * relaunches instead. The analytics event is logged in both cases.
   */
  @Override public final void changeLanguage(boolean hasRafiki, String locale) {
    if (hasRafiki) {
      if (CountryConfig.isIom()) {
        dialogHelper.updateProfile(null, false, locale);
      } else {
        router.updateProfile(null, null, null, null,
            null, null, locale,
            false, null, null, null, null, null, null);
      }
    } else {
      ((CasinoMainActivity) host).relaunchWithProfileSaved(getContext());
    }

    Bundle params = new Bundle();
    params.putString("Language_selected", locale);
    presenter.analytics.logEvent("Change_Language", params);
  }

  /**
   * Blank input skips storing and changeLanguage. Even so, the application's current language is
   * re-applied to the context whenever it is not blank.
   */
  @Override public final void saveLanguage(String locale) {
    MorePresenter morePresenter = presenter;
    // Lower-cased before storing, which matches how showAppConfig compares the stored language
    // against config locales.
    String lowerLocale = locale.toLowerCase();
    if (ValueUtils.isNotBlank(lowerLocale)) {
      ((AppPreferences) morePresenter.preferences).setLanguage(lowerLocale);
      ((MoreView) morePresenter.view).changeLanguage(
          ((AppPreferences) morePresenter.preferences).isRafikiPromoAllowed(), lowerLocale);
    }
    Context context = getContext();
    String appLanguage = CasinoApplication.getLanguage();
    if (ValueUtils.isNotBlank(appLanguage)) {
      CasinoApplication.localeHelper.applyLocale(context, appLanguage);
    }
  }

  @Override public final void showLanguageAlreadySelected() {
    Logger.showMessage(getContext(), getString(StringRes.language_already_selected));
  }

  /**
   * A fixed set of five values, returned as a new array on each call, so callers can change it
   * without affecting later calls.
   */
  @Override public final boolean[] getChatFlags() {
    return new boolean[] {
        false, false, true,
        true, false
    };
  }

  /**
   * The first loop unchecks every radio button except the one at position; it relies on the radio
   * button being child 0 of each item's RelativeLayout from inc_language_item.
   */
  @Override
  public final void onLanguageSelected(String locale, int position) {
    int i = 0;
    while (i < binding.languageItems.getChildCount()) {
      if (i != position) {
        ((RadioButton) ((RelativeLayout) binding.languageItems.getChildAt(i)).getChildAt(0))
            .setChecked(false);
      }
      i++;
    }
    MorePresenter morePresenter = presenter;
    // The comparison ignores case, so picking "EN" while "en" is stored shows the already-selected
    // message instead of saving.
    if (((AppPreferences) morePresenter.preferences).getCurrentLanguage()
        .equalsIgnoreCase(locale)) {
      ((MoreView) morePresenter.view).showLanguageAlreadySelected();
    } else {
      ((MoreView) morePresenter.view).saveLanguage(locale);
    }
  }

  /**
   * Needs the attached context to be a CasinoMainActivity; host is null if the context did not
   * implement ContactContract.
   */
  @Override public final void relaunchApp() {
    ((CasinoMainActivity) host).relaunchWithProfileSaved(getContext());
  }

  /**
   * This callback and the ones that follow are part of the implemented interfaces and deliberately
   * do nothing on this screen.
   */
  @Override public final void onMenuItemChanged(int mainMenuId) {

  }

  @Override public final void onToggleChanged(boolean newState) {

  }

  @Override public final void onProfileUpdated(UserProfile profile, boolean success, String key,
      String format) {

  }

  @Override public final void onVisibilityChanged(boolean isVisible) {

  }

  @Override public final void onLoginRequired() {

  }

  @Override public final void onItemAttached(int position) {

  }

  @Override public final void onRefresh() {

  }

  @Override public final void onTabChanged(int index) {

  }

  @Override public final void onProfileLoaded(UserProfile profile, String phoneNum) {

  }

  @Override public final void onStateChanged(int state) {

  }

  @Override public final void onCountChanged(int count) {
  }

  @Override public final void onIndexChanged(int channelIndex) {
  }

  @Override
  public final void onSelected(int position) {

  }

  /**
   * Inflates one row, fills its title and image from the given resources, and appends it to
   * moreFunList in call order, so the rows follow the menu item order.
   */
  public final void addMoreFunItem(MainMenuItem item, int iconRes,
      int titleRes, boolean isDownloadCasinoDialogVisible) {
    View view = ((LayoutInflater) getContext().getSystemService(
        Context.LAYOUT_INFLATER_SERVICE)).inflate(
        app.resources2.LayoutIds.inc_more_fun_item,
        null);
    MoreFunItemHolder holder = new MoreFunItemHolder((ConstraintLayout) view);
    // host can be null when the attaching context did not implement ContactContract.
    holder.moreItem = host;
    int id = item.getId();
    if (holder.root.getContext() != null) {
      ((TextView) holder.binding.p).setText(holder.root.getContext().getString(titleRes));
      ((ImageView) holder.binding.l).setImageResource(iconRes);
      // Both branches apply the same padding and a colour filter of -1, which is opaque white; the
      // flag only decides whether binding.m is shown.
      if (isDownloadCasinoDialogVisible) {
        ((ImageView) holder.binding.m).setVisibility(View.VISIBLE);
        int padding = holder.padding;
        ((ImageView) holder.binding.l).setPadding(padding, padding, padding, padding);
        ((ImageView) holder.binding.l).setColorFilter(-1);
      } else {
        int padding = holder.padding;
        ((ImageView) holder.binding.l).setPadding(padding, padding, padding, padding);
        ((ImageView) holder.binding.l).setColorFilter(-1);
        ((ImageView) holder.binding.m).setVisibility(View.GONE);
      }
      ((ImageView) holder.binding.l).requestLayout();
      // The click listener receives the menu item's id with the constant 1 and is attached only
      // inside this context check.
      holder.root.setOnClickListener(new BetRemoveListener(holder, id, 1));
    }
    binding.moreFunList.addView(view);
  }
}
