/*
 * Drives the deposit and cash-out screen for several countries. The constructor takes its services
 * from the static dependency graph, reads the stored app config once, and then, by country, either
 * pushes config values to the view or subscribes result actions to the shared relays. startDeposit
 * checks the amount and then takes one of three request paths: Isle of Man, a cash-in method
 * chosen by id, or the generic deposit call. Each request runs on the background scheduler and
 * delivers its result on the main scheduler. The two static error handlers turn HTTP error bodies
 * into view messages and fall back to handleError when the body holds nothing usable.
 */
package app.bridge;

import android.os.Bundle;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.StringBodyException;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.CommonPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutError;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.CashOutPesalinkError;
import com.evtario.sportpesa.fundsmodule.data.params.cash_in.CashInParams;
import com.evtario.sportpesa.fundsmodule.data.params.cash_in.VoucherParams;
import com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository;

import mvp.BasePresenter;
import app.config3.CountryConfig;
import app.core.Logger;
import app.di3.DependencyGraph;
import app.events.EventRelay;
import api.ApiService;
import app.mainthread.MainScheduler;
import navigation.Navigator;
import app.registration3.RegistrationSubscriber;
import app.ui3.ValueUtils;
import app.workers.BackgroundScheduler;
import funds.cashin.CashInService;
import funds.registry.StringIds;
import funds.repo.FundsRepository;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public final class DepositPresenter2 extends BasePresenter {

  /**
   * Read once in the constructor and null when preferences hold no config; each use in this class
   * checks for null first.
   */
  public final AppConfigResponse appConfig;
  /**
   * sendDepositSent sends depositReference and transactionId as they stand at call time, so both
   * need to be set before it is called.
   */
  public String transactionId;
  public String depositReference;
  public String callbackUrl;

  public CommonPreferences preferences;
  public FundsRepository depositService;
  public CashInService cashInService;

  public CashOutRepository cashOutRepository;
  /**
   * Parses HTTP error bodies into the error models used by the two error handlers.
   */
  public ApiService jsonParser;
  public Navigator navigator;

  /**
   * These relays are static, so every presenter instance shares them. Each presenter that is
   * constructed adds its own subscriptions to them, and drops them when it is destroyed.
   */
  public static final EventRelay configRelay = EventRelay.create();
  public static final EventRelay faqRelay = EventRelay.create();
  public static final EventRelay limitsRelay = EventRelay.create();
  public static final EventRelay banksRelay = EventRelay.create();
  public static final EventRelay voucherRelay = EventRelay.create();
  public static final EventRelay depositRelay = EventRelay.create();
  public static final EventRelay withdrawRelay = EventRelay.create();
  /**
   * The Adyen payment page's outcome (true authorised or pending, false cancelled or refused), as
   * app.web.WebPageClient names it: the limits relay, which the Isle of Man presenter hears (kind 5).
   */
  public static final EventRelay adyenResultSubject = limitsRelay;

  public DepositPresenter2() {
    // Every dependency comes from the static graph held by Logger, so that graph must be built
    // before any presenter is constructed.
    DependencyGraph graph = Logger.graph;
    preferences = (CommonPreferences) graph.preferencesProvider.get();
    depositService = (FundsRepository) graph.fundsRepositoryProvider.get();
    cashInService = (CashInService) graph.cashInServiceProvider.get();
    cashOutRepository = (CashOutRepository) graph.cashOutRepositoryProvider.get();
    jsonParser = (ApiService) graph.apiServiceProvider.get();
    navigator = (Navigator) graph.navigatorProvider.get();
    // appConfig is final and read only here, so config stored after construction is not seen by
    // this presenter.
    appConfig = ((AppPreferences) preferences).getAppConfig();

    // Only one country branch runs. A country matching none of them gets no relay subscriptions
    // and no view updates here.
    if (CountryConfig.isKenya()) {
      if (appConfig != null) {
        ((FundsListener) view).onVisibilityChanged(appConfig.isHakikishaEnabled());
        ((FundsListener) view).onCardDetailsEntered(appConfig.getSafariComNumber1(),
            appConfig.getSafariComNumber2(),
            appConfig.getAirtelNumber1(),
            appConfig.getAirtelNumber2());
      }
    } else if (CountryConfig.isSouthAfrica()) {
      subscriptions.add(configRelay.subscribe(new ResultAction(this, 0)));
    } else if (CountryConfig.isIom()) {
      // set faq link
      AppConfigResponse config = ((AppPreferences) preferences).getAppConfig();

      // A web URL W gives the subtitle W + "/faq"; a blank or missing URL leaves the subtitle
      // untouched.
      if (config != null && ValueUtils.isNotBlank(config.getWebUrl())) {
        ((FundsListener) view).onSubtitleChanged(config.getWebUrl() + "/faq");
      }

      // Each relay gets its own ResultAction kind, so events from different relays take different
      // handling: faq 1, voucher 11, deposit 2, banks 3, withdraw 4, limits 5.
      subscriptions.add(faqRelay.subscribe(new ResultAction(this, 1)));
      subscriptions.add(voucherRelay.subscribe(new ResultAction(this, 11)));
      subscriptions.add(depositRelay.subscribe(new ResultAction(this, 2)));
      subscriptions.add(banksRelay.subscribe(new ResultAction(this, 3)));
      subscriptions.add(withdrawRelay.subscribe(new ResultAction(this, 4)));
      subscriptions.add(limitsRelay.subscribe(new ResultAction(this, 5)));
    }
  }

  /**
   * Reports an Isle of Man deposit as sent using the stored token and user id. DialogRepository
   * kind 2 runs at subscribe and kind 3 after success or error, and the result goes to
   * ResultAction kind 9.
   */
  public final void sendDepositSent() {
    depositService.api
        .requestDepositSentIoM(((AppPreferences) preferences).getAccessToken(),
            ((AppPreferences) preferences).getUserId(),
            depositReference, transactionId)
        .subscribeOn(BackgroundScheduler.get())
        .observeOn(MainScheduler.get())
        .doOnSubscribe(new DialogRepository(this, 2))
        .doAfterTerminate(new DialogRepository(this, 3))
        .subscribe(new ResultAction(this, 9));
  }

  /**
   * Tries the parsed body's fields in a fixed order and stops at the first one set: a nonzero
   * getErrDescription goes to onStepChanged, then a non-blank detail, then a non-blank details.
   * Only when none is set does the body reach handleError. An exception thrown while reading or
   * parsing goes to handleError in place of e.
   */
  public static void handleDepositError(DepositPresenter2 presenter, Throwable e) {
    try {
      HttpException exception = (HttpException) e;

      if (exception.response() != null && exception.response().errorBody() != null) {
        // An OkHttp body can be read only once, so its text is kept in StringBodyException for
        // handleError rather than being read again.
        String body = exception.response().errorBody().string();
        StringBodyException stringBodyException = new StringBodyException(exception, body);

        final CashInOutError error =
            (CashInOutError) presenter.jsonParser.fromJson(body, CashInOutError.class);

        if (error != null) {
          final int errCode = error.getErrDescription();

          if (errCode != 0) {
            ((FundsListener) presenter.view).onStepChanged(errCode);
          } else if (ValueUtils.isNotBlank(error.getDetail())) {
            // A "recent_voucher" code shows the detail alongside the too-many-attempts string
            // instead of as plain text.
            if (error.getCode().equals("recent_voucher")) {
              ((FundsListener) presenter.view).onCodeMessage(StringIds.too_many_attempts_minutes,
                  error.getDetail());
            } else {
              ((FundsListener) presenter.view).onTextChanged(error.getDetail());
            }
          } else if (ValueUtils.isNotBlank(error.getDetails())) {
            ((FundsListener) presenter.view).onTextChanged(error.getDetails());
          } else {
            presenter.handleError(stringBodyException);
          }
        } else {
          presenter.handleError(stringBodyException);
        }
      } else {
        presenter.handleError(e);
      }
    } catch (Exception exception) {
      presenter.handleError(exception);
    }
  }

  /**
   * Checks the type before casting. Only an error with a nonzero getErrDescription reaches the
   * view, passed as the whole parsed object. Every other case goes to handleError, with the body
   * wrapped in StringBodyException when one was read.
   */
  public static void handleCashOutError(DepositPresenter2 presenter, Throwable e) {
    if (e instanceof HttpException) {
      HttpException exception = (HttpException) e;
      if (exception.response() != null && exception.response().errorBody() != null) {

        try {
          ResponseBody errorBody = exception.response().errorBody();
          String body = errorBody.string();
          StringBodyException stringBodyException = new StringBodyException(exception, body);
          CashOutPesalinkError error =
              (CashOutPesalinkError) presenter.jsonParser.fromJson(body, CashOutPesalinkError.class);

          if (error != null && error.getErrDescription() != 0) {
            ((FundsListener) presenter.view).onPesalinkError(error);
          } else {
            presenter.handleError(stringBodyException);
          }
        } catch (Exception exception1) {
          presenter.handleError(exception1);
        }
      } else {
        presenter.handleError(exception);
      }
    } else {
      presenter.handleError(e);
    }
  }

  /**
   * Puts one string value under key in a new Bundle and navigates to page with it.
   */
  public final void navigateWithExtra(String page, String key, String bundle) {
    Bundle b = new Bundle();
    b.putSerializable(key, bundle);
    navigator.navigate(page, b);
  }

  /**
   * amount stays a string and is sent as typed; it is parsed only for the limit checks. A
   * non-blank, non-numeric amount makes Double.parseDouble throw out of this method. id selects
   * the request path, and type is passed on to each result handler.
   */
  public final void startDeposit(String amount,
      double minAmount,
      double maxAmount,
      String id,
      String code,
      String number,
      String tag,
      String type) {

    // True only for the ids "1voucher" and "easyload", which skip the amount limits below;
    // "voucher" does not skip them.
    boolean voucher = !(!id.equals("1voucher") && !id.equals("easyload"));

    // A maximum of 0 means no upper limit. Example: with a maximum of 500, amount "600" gives
    // false, while "500" gives true because the check is strictly greater.
    boolean maxValid = maxAmount == 0d || !ValueUtils.isNotBlank(amount) || !(Double.parseDouble(amount) > maxAmount);

    // vouchers are not checked against the amount limits
    if (!ValueUtils.isNotBlank(amount) || !voucher && (!maxValid
        || minAmount != 0d && Double.parseDouble(amount) < minAmount)) {
      ((FundsListener) view).onSuccessChanged(!maxValid);
      return;
    }

    // The Isle of Man path returns, so the id checks below apply only outside it.
    if (CountryConfig.isIom()) {
      String cancelUrl = null;
      // By default there is no cancel URL, the return URL is the config web URL and there is no
      // base URL. Codes "103" and "105" replace these from their own config sections when those
      // sections are present.
      String returnUrl = appConfig != null ? appConfig.getWebUrl() : null;
      String baseUrl;

      if (code.equals("103") && appConfig != null && appConfig.payment_skrill_iom != null) {
        baseUrl = appConfig.payment_skrill_iom.getBaseUrl();
        cancelUrl = appConfig.payment_skrill_iom.getCancelUrl();
        returnUrl = appConfig.payment_skrill_iom.getReturnUrl();
      } else {
        // Only code "103" gets a base URL; for every other code PendingDepositHandler receives
        // null.
        baseUrl = null;
      }

      // Code "105" overrides only the cancel and return URLs, so its base URL stays null.
      if (code.equals("105")) {
        if (appConfig != null && appConfig.payment_trustly_iom != null) {
          cancelUrl = appConfig.payment_trustly_iom.getCancelUrl();
          returnUrl = appConfig.payment_trustly_iom.getReturnUrl();
        }
      }

      if (id.equalsIgnoreCase("astropay")) {
        // The id is matched ignoring case. With return URL R, code "817" appends the
        // pending-result path. Any other code appends "deposit_funds/astropay" with method set to
        // the code, so code "816" gives R +
        // "deposit_funds/astropay?method=816&authResult=AUTHORISED".
        returnUrl = code.equals("817") ? returnUrl
            + "/deposit_funds?provider=AstroPay?&authResult=PENDING-ASTROPAY" : returnUrl
            + "deposit_funds/astropay" + "?method=" + code + "&authResult=AUTHORISED";
      }

      // PendingDepositHandler gets baseUrl, which the request itself does not carry, along with
      // type, id, code and amount.
      depositService.api
          .requestDepositIoM(
              ((AppPreferences) preferences).getAccessToken(),
              ((AppPreferences) preferences).getUserId(),
              id,
              code,
              number,
              amount,
              null,
              cancelUrl,
              returnUrl,
              tag,
              CountryConfig.isCasino() ? 24 : 22)
          .subscribeOn(BackgroundScheduler.get())
          .observeOn(MainScheduler.get())
          .doOnSubscribe(new DialogRepository(this, 11))
          .doAfterTerminate(new DialogRepository(this, 16))
          .subscribe(new PendingDepositHandler(this, type, id, code, baseUrl, amount));
      return;
    } else if (id.equals("ussd") || id.equals("paygate") || id.equals("eft")
        || id.equals("capitec") || id.equals("1voucher") || id.equals("easyload") || id.equals(
        "voucher")) {

      if (id.equals("ussd")) {
        CashInParams params = new CashInParams(((AppPreferences) preferences).getUserId(), amount,
            ((AppPreferences) preferences).getAccessToken());
        cashInService.api.cashIn(params)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnSubscribe(new DialogRepository(this, 17))
            .doAfterTerminate(new DialogRepository(this, 18))
            .subscribe(new CashInHandler(this, type, 0));
      } else if (id.equals("paygate")) {

        CashInParams params = new CashInParams(((AppPreferences) preferences).getUserId(), amount,
            ((AppPreferences) preferences).getAccessToken());
        cashInService.api.card(params)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnSubscribe(new DialogRepository(this, 19))
            .doAfterTerminate(new DialogRepository(this, 20))
            .subscribe(new CashInHandler(this, type, 1));
      } else if (id.equals("capitec")) {
        CashInParams params =
            new CashInParams(((AppPreferences) preferences).getUserId(), amount,
                ((AppPreferences) preferences).getAccessToken());
        cashInService.api.capitec(params)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnSubscribe(new DialogRepository(this, 21))
            .doAfterTerminate(new DialogRepository(this, 22))
            .subscribe(new CashInHandler(this, type, 2));
      } else if (id.equals("eft")) {

        CashInParams params = new CashInParams(((AppPreferences) preferences).getUserId(), amount,
            ((AppPreferences) preferences).getAccessToken());
        cashInService.api.eft(params)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnSubscribe(new DialogRepository(this, 23))
            .doAfterTerminate(new DialogRepository(this, 24))
            .subscribe(new CashInHandler(this, type, 3));
      } else if (id.equalsIgnoreCase("1voucher") || id.equalsIgnoreCase("easyload") || id.equals(
          "voucher")) {
        // Voucher requests carry only the token and amount, without the user id that the other
        // cash-in calls send.
        final VoucherParams params =
            new VoucherParams(((AppPreferences) preferences).getAccessToken(), amount);

        cashInService.api.voucher(params)
            .subscribeOn(BackgroundScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnSubscribe(new DialogRepository(this, 12))
            .doAfterTerminate(new DialogRepository(this, 13))
            .subscribe(new CashInHandler(this, type, 4));
      }

      return;
    }

    // Any id not handled above uses the generic deposit call, with version "v4" for South Africa
    // and "v2" otherwise. RegistrationSubscriber kind 3 handles the result.
    String version = CountryConfig.isSouthAfrica() ? "v4" : "v2";
    depositService.api
        .requestDeposit(version,
            ((AppPreferences) preferences).getAccessToken(),
            ((AppPreferences) preferences).getUserId(),
            id,
            code,
            number,
            amount,
            CountryConfig.isCasino() ? 24 : 22)
        .subscribeOn(BackgroundScheduler.get())
        .observeOn(MainScheduler.get())
        .doOnSubscribe(new DialogRepository(this, 14))
        .doAfterTerminate(new DialogRepository(this, 15))
        .subscribe(new RegistrationSubscriber(this, type, code, 3));
  }
}
