package com.evdedex.infra.messaging_ui.utils;

import androidx.core.content.FileProvider;

/**
 * Shares the chat's files with other apps (the camera writes its photo through it, opened
 * attachments are read through it); authority "com.evdedex.infra.provider." + the package name.
 */
public class ChatFileProvider extends FileProvider {
}
