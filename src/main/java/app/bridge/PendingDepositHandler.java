package app.bridge;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.AdyenPostBody;
import com.evtario.sportpesa.fundsmodule.data.params.DepositRequestIoM;

import java.util.Locale;

import rx.Subscriber;

/**
 * Receives the Isle of Man deposit request: keeps its reference and id on the presenter, for the
 * requery once the payment page is done, and sends the amount screen to the provider's payment
 * page: Adyen (a signed form), AstroPay, Skrill (session id), Neteller, Trustly or mobile money.
 */
public final class PendingDepositHandler extends Subscriber<Object> {
    /** The AstroPay method that is paid later: no page, only the pending notice. */
    public static final String ASTROPAY_PENDING_CODE = "817";

    public final DepositPresenter2 presenter;
    public final String type;
    public final String id;
    public final String code;
    public final String baseUrl;
    public final String amount;

    public PendingDepositHandler(DepositPresenter2 presenter, String type, String id, String code, String baseUrl,
            String amount) {
        this.presenter = presenter;
        this.type = type;
        this.id = id;
        this.code = code;
        this.baseUrl = baseUrl;
        this.amount = amount;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        DepositPresenter2.handleDepositError(presenter, e);
    }

    @Override
    public void onNext(Object value) {
        DepositRequestIoM request = (DepositRequestIoM) value;
        if (request == null) {
            return;
        }
        presenter.transactionId = request.getId() == null ? null : String.valueOf(request.getId());
        presenter.depositReference = request.getReferenceId();
        FundsListener view = (FundsListener) presenter.view;
        String url = request.getUrl();
        switch (id.toLowerCase(Locale.ROOT)) {
            case "adyen":
                view.onAdyenPayment(url, adyenForm(request));
                return;
            case "astropay":
                if (ASTROPAY_PENDING_CODE.equals(code)) {
                    view.onPairUpdated(presenter.transactionId, amount);
                } else {
                    view.onWarningShown(url);
                }
                return;
            case "skrill":
                view.onKeyValueSet(baseUrl != null ? baseUrl : url, request.getSid());
                return;
            case "neteller":
                view.onLinkOpened(url);
                return;
            case "trustly":
                view.onMessageShown(url);
                return;
            default:
                if (url.isEmpty()) {
                    view.onTitleChanged(request.getDescription());
                } else {
                    view.onPhoneNumberChanged(url);
                }
        }
    }

    /** The form the Adyen page is posted: the request's reference, amount and session, signed by the server. */
    final AdyenPostBody adyenForm(DepositRequestIoM request) {
        AppPreferences preferences = (AppPreferences) presenter.preferences;
        AdyenPostBody body = new AdyenPostBody();
        body.allowedMethods = type == null ? "" : type;
        body.currencyCode = preferences.getCurrency();
        body.merchantAccount = request.getRequestId() == null ? "" : request.getRequestId();
        body.merchantReference = request.getReferenceId() == null ? "" : request.getReferenceId();
        body.merchantReturnData = presenter.callbackUrl == null ? "" : presenter.callbackUrl;
        body.merchantSig = request.getSid();
        body.paymentAmount = amount;
        body.recurringContract = "ONECLICK";
        body.sessionValidity = request.getUpdated() == null ? "" : request.getUpdated();
        body.shipBeforeDate = request.getInserted() == null ? "" : request.getInserted();
        body.shopperEmail = "";
        body.shopperLocale = Locale.getDefault().toString();
        body.shopperReference = request.getUserId() == null ? preferences.getUserId() : request.getUserId();
        body.skinCode = String.valueOf(request.getProvider());
        return body;
    }
}
