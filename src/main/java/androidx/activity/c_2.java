package androidx.activity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ams.core.MessageTask;
import app.chat2.AppContext;
import app.network.HttpRequest;
import app.network.RequestBodies;
import app.network.TaskScheduler;
import app.task.HandlePendingMessagesTask;
import app.task.LptagTask;
import app.task.TaskCallback2;
import com.evdedex.infra.network.http.HttpException;
import logging.Logger;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import platform.App;

/**
 * Shared runnable (the app's own merged class) whose work is picked by kind: 17 sends an HTTP
 * request and hands the response to its callback, 22 resends the brand's pending messages once
 * its connection is up to date, 23 retries the LPTag request, 24 marks a connection update seen,
 * 18 runs the next step of a brand's data update after its socket opened, 27 closes the
 * complete-profile dialog after its save, 29 shows the code screen's resend button 20 s after the
 * code was asked for again.
 */
public final class c_2 implements Runnable {
    public static final long RESEND_TIMEOUT_MINUTES = 60L;

    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                send((HttpRequest) target);
                return;
            case 22: {
                HandlePendingMessagesTask task = (HandlePendingMessagesTask) target;
                Logger.instance.debug("HandlePendingMessagesTask", "connection updated, resending pending messages");
                App.execute(new MessageTask(task.messageStore, task.brandId, RESEND_TIMEOUT_MINUTES, 1));
                return;
            }
            case 18: {
                runNextStep((chat.command.ChangeConversationTtrCommand) target);
                return;
            }
            case 23: {
                LptagTask task = (LptagTask) ((TaskCallback2) target).target;
                task.lptagRequest.execute();
                return;
            }
            case 27: {
                // the complete-profile dialog closes once the profile was saved
                app.authui.CompleteProfileFragment dialog = (app.authui.CompleteProfileFragment) target;
                if (dialog.isAdded()) {
                    dialog.F3(false, false);
                }
                return;
            }
            case 29:
                ((app.registration.IntentResultListener) target).owner.showResendButton();
                return;
            default:
                Logger.instance.debug("AgentUserTask", "connection updated");
        }
    }

    /**
     * Runs the command's next step; when it completes the one after it runs, and after the last
     * one the command's callback hears success. A failing step ends the command with the error.
     */
    public static void runNextStep(chat.command.ChangeConversationTtrCommand command) {
        java.util.LinkedList steps = (java.util.LinkedList) command.steps;
        final infra.ResultCallback2 callback = (infra.ResultCallback2) command.ttrType;
        app.task.CallbackTask step = (app.task.CallbackTask) steps.poll();
        if (step == null) {
            callback.onSuccess(null);
            return;
        }
        step.brandId = command.conversationId;
        step.listener = new app.task.ResultListener() {
            @Override
            public void onComplete() {
                if (steps.isEmpty()) {
                    callback.onSuccess(null);
                } else {
                    crypto.Encryptor.submit(new c_2(command, 18));
                }
            }

            @Override
            public void onFailure(app.chat2.DataQueryType type, Throwable e) {
                steps.clear();
                callback.onError(e);
            }
        };
        step.execute();
    }

    /**
     * Sends the request with OkHttp (with its certificate pins and time-out); a 2xx body goes to
     * onSuccess, anything else to onError.
     */
    public static void send(HttpRequest request) {
        try {
            OkHttpClient.Builder builder = TaskScheduler.httpClient.newBuilder()
                    .callTimeout(request.timeout, TimeUnit.MILLISECONDS);
            List pins = request.params;
            if (pins != null && !pins.isEmpty()) {
                String host = okhttp3.HttpUrl.get(request.url).host();
                CertificatePinner.Builder pinner = new CertificatePinner.Builder();
                boolean any = false;
                for (Object pin : pins) {
                    if (pin instanceof String && App.isValidPin((String) pin)) {
                        pinner.add(host, (String) pin);
                        any = true;
                    }
                }
                if (any) {
                    builder.certificatePinner(pinner.build());
                }
            }
            Request.Builder httpRequest = new Request.Builder().url(request.url);
            for (java.util.Map.Entry<String, String> header : request.headers.entrySet()) {
                httpRequest.addHeader(header.getKey(), header.getValue());
            }
            if ("GET".equals(request.method)) {
                httpRequest.get();
            } else {
                httpRequest.method(request.method, RequestBodies.createRequestBody(request));
            }
            try (Response response = builder.build().newCall(httpRequest.build()).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                if (request.callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    request.callback.onSuccess(body);
                } else {
                    request.callback.onError(new HttpException(response.code(), body));
                }
            }
        } catch (Exception e) {
            Logger.instance.warn("HttpRequest", request + " failed: " + e);
            if (request.callback != null) {
                request.callback.onError(e);
            }
        }
    }
}
