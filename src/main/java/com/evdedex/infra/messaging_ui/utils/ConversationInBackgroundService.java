package com.evdedex.infra.messaging_ui.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import logging.Logger;

/**
 * Keeps the brand's conversation connected while a screen the conversation opened (camera,
 * gallery, date picker) covers it; the conversation stops it when it shows again.
 */
public class ConversationInBackgroundService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String brandId = intent != null ? intent.getStringExtra("bundle_brand_id") : null;
        Object owner = ChatDispatcher.getInstance().owner;
        if (brandId != null && owner instanceof AppContext) {
            AppContext appContext = (AppContext) owner;
            Logger.instance.debug("ConversationInBackgroundService", "keeping the conversation of " + brandId + " connected");
            appContext.connectBrand(brandId, appContext.accountsManager.getLPAuthenticationParams(brandId), appContext.viewParams);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
