/*
 * Turns a failed request into one of the app's exceptions. handleException first sorts out network
 * failures: a socket timeout, then any other IOException. Otherwise it takes the HTTP status and
 * the error body from a StringBodyException or a Retrofit HttpException and parses the body as an
 * APIError with one shared Gson. It picks the exception by status 401 or 503 first, then by the
 * server's return code. A code without its own exception becomes an APIException that carries the
 * index of the app's message.
 */
package com.evtario.sportpesa.commonmodule.data.network.error;

import com.evtario.sportpesa.commonmodule.data.network.exceptions.APIException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.AcceptTermsAndConditionsException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.ConnectionTimeOutException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.InvalidZaIdException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.PasswordException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.SelfExclusionException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.SocketTimeOutException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.StringBodyException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.SystemShutdownException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UnknownException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UserBlockedException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UserDormantException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UserTokenExpiredException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Reads the error body of refused requests and sorts request failures: {@link #handleException}
 * throws the exception of the failure's kind, which the caller's catch clauses turn into a message.
 */
public final class RetrofitErrorHandler {

    /**
     * Server return codes with their own exception; 1002 and 1003 also appear in
     * APIError.MESSAGE_CODES, but the switch catches them before that lookup is reached.
     */
    public static final int CODE_BLOCKED = 1002;
    public static final int CODE_SELF_EXCLUDED = 1003;
    public static final int CODE_DORMANT = 1009;
    public static final int CODE_ACCEPT_TERMS = 1010;
    public static final int CODE_INVALID_ZA_ID = 1011;
    public static final int CODE_PASSWORD = 1012;

    /**
     * A Gson instance is thread-safe, so one shared instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private RetrofitErrorHandler() {
    }

    /** The error of a body text, or null when it is not one. */
    public static APIError parseError(String body) {
        // Null, empty or whitespace-only text gives null without calling Gson.
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(body, APIError.class);
        } catch (JsonSyntaxException e) {
            // Text that is not JSON, such as an HTML error page, gives null instead of an
            // exception, so handleException falls back to the HTTP status.
            return null;
        }
    }

    /** The error in the body of an HTTP failure (the body is read, so it can't be read again). */
    public static APIError parseError(HttpException e) {
        return parseError(bodyOf(e));
    }

    static String bodyOf(HttpException e) {
        // Each step that can't give a body returns null: no response, no error body, or a failed
        // read.
        if (e.response() == null) {
            return null;
        }
        ResponseBody body = e.response().errorBody();
        if (body == null) {
            return null;
        }
        try {
            // string() reads the whole body and closes it, so the body can be taken only once per
            // exception.
            return body.string();
        } catch (IOException io) {
            return null;
        }
    }

    /** Throws the exception of the failure's kind; it always throws. */
    public static void handleException(Throwable e) {
        // SocketTimeoutException is itself an IOException, so this check must come first, or
        // timeouts would be reported as connection failures.
        if (e instanceof SocketTimeoutException) {
            throw new SocketTimeOutException(e);
        }
        if (e instanceof IOException) {
            throw new ConnectionTimeOutException(e);
        }
        int status;
        String body;
        // This exception gives its status code and its body text directly, with nothing left to
        // read from a response.
        if (e instanceof StringBodyException) {
            status = ((StringBodyException) e).code();
            body = ((StringBodyException) e).getBody();
        } else if (e instanceof HttpException) {
            status = ((HttpException) e).code();
            body = bodyOf((HttpException) e);
        } else {
            // Anything that is neither I/O nor HTTP, including a runtime error, ends here.
            throw new UnknownException(e);
        }
        APIError error = parseError(body);
        // Without a parsable body the HTTP status is used as the code: a 500 with an HTML body
        // gets code 500 and no description, and reaches the default branch with message index 0. A
        // JSON body that lacks returnCode gives code 0 instead.
        int code = error == null ? status : error.getReturnCode();
        String description = error == null ? null : error.getDescription();
        // The status wins over the body: a 401 whose body carries code 1002 still gives
        // UserTokenExpiredException, not UserBlockedException.
        if (status == 401) {
            throw new UserTokenExpiredException(description, code);
        }
        if (status == 503) {
            throw new SystemShutdownException(description, code);
        }
        switch (code) {
            case CODE_BLOCKED:
                throw new UserBlockedException(description, code);
            case CODE_SELF_EXCLUDED:
                throw new SelfExclusionException(description, code);
            case CODE_DORMANT:
                throw new UserDormantException(description, code);
            case CODE_ACCEPT_TERMS:
                throw new AcceptTermsAndConditionsException(description, code);
            case CODE_INVALID_ZA_ID:
                throw new InvalidZaIdException(description, code);
            case CODE_PASSWORD:
                throw new PasswordException(null, description, code);
            default:
                // For example, code 1005 is MESSAGE_CODES[4], so the index is 5; code 1099 is not
                // listed and gives 0.
                throw new APIException(APIError.getIndexOfErrorMessage(code), description, code);
        }
    }
}
