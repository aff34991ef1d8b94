package funds.cashin;

import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutLimitations;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CreditDebitCardsResponse;
import com.evtario.sportpesa.fundsmodule.data.params.cash_in.CashInParams;
import com.evtario.sportpesa.fundsmodule.data.params.cash_in.VoucherParams;

import java.util.List;

import el.h_2;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The cash-in service on the app's server: its limits, and deposits by ussd, card (a checkout page),
 * capitec and eft (checkout pages too) and voucher.
 */
public interface CashInAPI {

    @GET("cashin/limitations")
    h_2<List<CashInOutLimitations>> getCashInLimitations();

    @POST("cashin/ussd")
    h_2<BasicResponse> cashIn(@Body CashInParams params);

    @POST("cashin/card")
    h_2<CreditDebitCardsResponse> card(@Body CashInParams params);

    @POST("cashin/capitec")
    h_2<CreditDebitCardsResponse> capitec(@Body CashInParams params);

    @POST("cashin/eft")
    h_2<CreditDebitCardsResponse> eft(@Body CashInParams params);

    @POST("cashin/voucher")
    h_2<BasicResponse> voucher(@Body VoucherParams params);
}
