package app.messaging.request;

import app.network.HttpRequest;
import app.network.UrlRequest;

import app.network.TaskScheduler;

import infra.Task;
import infra.ResultCallback2;

import java.util.List;

import logging.Logger;

/**
 * Sends one of the account GET requests (badge counter for type 0, taglet configuration
 * for type 1, account properties otherwise); the response goes to a {@link CallbackAdapter}.
 */
public final class ConfigRequest implements Task {
    /**
     * Selects which request is sent
     */
    public final int type;

    /**
     * {@link List} Headers for request
     */
    public List headers;

    /**
     * {@link String} request url (type 0), account id (type 1) or host (other types)
     */
    public String brand;

    /**
     * {@link String} bearer token (type 0), host (type 1) or account id (other types)
     */
    public String token;

    /**
     * {@link ResultCallback2} Listener for success and failure events
     */
    public ResultCallback2 listener;

    /**
     * Constructor for any request type
     *
     * @param brand    {@link String} request url, account id or host, depending on the type
     * @param token    {@link String} bearer token, host or account id, depending on the type
     * @param headers  {@link List} Headers for request
     * @param listener {@link ResultCallback2} Listener for success and failure events
     * @param type     selects which request is sent
     */
    public ConfigRequest(String brand, String token, List headers, ResultCallback2 listener, int type) {
        // brand and token swap meaning between types: type 1 expects host in token, while other
        // non-zero types expect host in brand.
        this.type = type;
        this.brand = brand;
        this.token = token;
        this.listener = listener;
        this.headers = headers;
    }

    /**
     * Constructor for the taglet configuration request
     *
     * @param token    {@link String} host name
     * @param brand    {@link String} the current brand id
     * @param headers  {@link List} Headers for request
     * @param listener {@link ResultCallback2} Listener for success and failure events
     */
    public ConfigRequest(String token, String brand, List headers,
                         ResultCallback2 listener) {
        // The parameter order is token, brand. Passing host and account id the other way round
        // builds a wrong type 1 url.
        this.type = 1;
        this.listener = listener;
        this.brand = brand;
        this.token = token;
        this.headers = headers;
    }

    /**
     * Sends the HTTP GET request selected by {@link #type}
     *
     * @see HttpRequest
     */
    @Override
    public void execute() {
        // Each branch passes its own number (1, 4, 6) to CallbackAdapter along with this command.
        switch (type) {
            case 0: {
                // Type 0 uses brand as the complete url and token as the bearer value.
                HttpRequest request = new UrlRequest(brand);
                // 30000 ms, a 30 second timeout, is used by all three requests.
                request.timeout = 30000;
                request.addHeader("authorization", "bearer " + token);
                request.params = headers;
                Logger.instance.info("BadgeCounterRequest", "Pusher url " + brand);
                request.callback = new CallbackAdapter(this, 1);
                TaskScheduler.scheduleImmediately(request);
                return;
            }
            case 1: {
                String url;
                // The host comes first and the account id second, the reverse of the field order
                // used by the default branch.
                url = String.format("https://%1$s/lptag/api/account/%2$s/configuration/applications/taglets/?v=2.0&scp=mb", token, brand);
                HttpRequest request = new UrlRequest(url);
                request.timeout = 30000;
                request.params = headers;
                request.callback = new CallbackAdapter(this, 4);
                TaskScheduler.scheduleImmediately(request);
                return;
            }
            default: {
                // Here brand is the host and token the account id.
                String url = String.format("https://%s/api/account/%s/configuration/setting/accountproperties", brand, token);
                HttpRequest request = new UrlRequest(url);
                request.timeout = 30000;
                request.params = headers;
                request.callback = new CallbackAdapter(this, 6);
                TaskScheduler.scheduleImmediately(request);
                return;
            }
        }
    }
}
