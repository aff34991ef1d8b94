package app.account;

import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.commonmodule.data.network.error.RetrofitErrorHandler;

import app.resources2.StringIds;

import java.io.IOException;

import mvp.MessageView;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows a failed account request on its screen: a server error by the message its return code
 * maps to, no connection or any other failure as the generic network or request error.
 */
public final class AccountErrors {
    private AccountErrors() {
    }

    public static void show(MessageView view, Throwable error) {
        int index = 0;
        if (error instanceof HttpException) {
            Response response = ((HttpException) error).response();
            ResponseBody body = response != null ? response.errorBody() : null;
            if (body != null) {
                try {
                    APIError apiError = RetrofitErrorHandler.parseError(body.string());
                    if (apiError != null) {
                        index = APIError.getIndexOfErrorMessage(apiError.getReturnCode());
                    }
                } catch (IOException e) {
                    index = 0;
                }
            }
        }
        if (index != 0) {
            view.showErrorCode(index);
        } else if (error instanceof IOException) {
            view.showMessage(StringIds.err_generic_network);
        } else {
            view.showMessage(StringIds.err_generic_request);
        }
    }
}
