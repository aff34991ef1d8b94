/*
 * Builds a horizontal input row of an attach button, a text field, a send button and a voice
 * button, and wires each one to its action. m() works out every control's enabled state from t_3,
 * editingEnabled and the trimmed text, and it runs after each edit, connection change and editing
 * toggle. Connection changes arrive through z(), which stores amsConnected and copies it into t_3
 * via refreshState(). Holding the voice button asks the record listener for permission and then
 * records to a cache file. Releasing stops it and passes a non-empty file to sendVoice, while a
 * cancelled gesture deletes the file.
 */
package com.evdedex.infra.ui.view.uicomponents;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import accessibility.Announcer;

import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;

import listeners.RecordRequestListener;

import logging.Logger;

/**
 * The conversation's message input: the attachment button (opens the attachment menu), the text
 * field (b), the send button and the voice button (hold to record, release to send). Sending
 * needs the connection to be ready (t_3) and up (amsConnected). o gives the brand the input
 * writes for; the subclass sends what was typed or recorded.
 */
public abstract class BaseEnterMessage extends LinearLayout {
    private static final String TAG = "AmsEnterMessage";

    public TextView b;
    public Object o;
    public boolean amsConnected;
    /**
     * This is the gate read by m() and send(); refreshState() sets it from amsConnected, so it
     * stays false until a connection is reported.
     */
    public boolean t_3;
    public RecordRequestListener recordListener;
    public AttachmentMenu overflowMenu;
    public Announcer announcer;
    /**
     * Unlike t_3, this also turns off the text field itself, not only the buttons.
     */
    public boolean editingEnabled = true;

    public final ImageButton attachButton;
    public final ImageButton sendButton;
    public final ImageButton voiceButton;

    /**
     * Non-null only while a recording runs; v() reports recording from this alone.
     */
    private MediaRecorder recorder;
    /**
     * File of the most recently started recording, returned by stopRecording after a clean stop.
     */
    private File recording;

    public BaseEnterMessage(Context context) {
        this(context, null);
    }

    public BaseEnterMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        attachButton = button(context, android.R.drawable.ic_menu_add, "attach");
        EditText input = new EditText(context);
        input.setHint(com.evtario.sportpesa.casino.iom.R.string.lp_enter_message_hint);
        input.setMaxLines(4);
        b = input;
        sendButton = button(context, android.R.drawable.ic_menu_send, "send");
        voiceButton = button(context, android.R.drawable.ic_btn_speak_now, "voice");
        addView(attachButton);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton);
        addView(voiceButton);
        attachButton.setOnClickListener(v -> {
            if (overflowMenu != null) {
                overflowMenu.toggle();
            }
        });
        sendButton.setOnClickListener(v -> send());
        voiceButton.setOnTouchListener(this::onVoiceTouch);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                m();
            }
        });
        // Runs once here so the buttons start disabled, since t_3 is still false.
        m();
    }

    private static ImageButton button(Context context, int icon, String description) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(icon);
        button.setContentDescription(description);
        button.setBackground(null);
        return button;
    }

    /** Sends the typed text (the subclass knows where to). */
    protected abstract void sendText(String text);

    /** Sends a recorded voice message file. */
    protected abstract void sendVoice(File file);

    public String getText() {
        return b != null ? b.getText().toString() : "";
    }

    /** Enables the buttons for the current text and connection. */
    public void m() {
        boolean ready = t_3 && editingEnabled;
        // Example: when connected and editable, text "  " trims to empty, so send stays off while
        // voice and attach are on.
        sendButton.setEnabled(ready && !TextUtils.isEmpty(getText().trim()));
        voiceButton.setEnabled(ready);
        attachButton.setEnabled(ready);
        b.setEnabled(editingEnabled);
    }

    public void refreshState() {
        t_3 = amsConnected;
        m();
    }

    /** The connection went up or down. */
    public void z(boolean connected) {
        amsConnected = connected;
        refreshState();
    }

    /** Shows the input again (true) or hides it. */
    public void u(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEditingEnabled(boolean enabled) {
        editingEnabled = enabled;
        m();
    }

    public void setBrandIdProvider(Object provider) {
        o = provider;
    }

    public void setEnterMessageListener(RecordRequestListener listener) {
        recordListener = listener;
    }

    public void setOverflowMenu(AttachmentMenu menu) {
        overflowMenu = menu;
    }

    public void setAnnouncer(Announcer announcer) {
        this.announcer = announcer;
    }

    private void send() {
        String text = getText().trim();
        // Repeats the checks m() applies to the button, so this never sends empty text or sends
        // while t_3 is false.
        if (text.isEmpty() || !t_3) {
            return;
        }
        sendText(text);
        // Clearing the field fires the text watcher, whose m() call disables send again.
        b.setText("");
        if (announcer != null) {
            announcer.announceAccessibility(text);
        }
    }

    /** True while a voice message is being recorded. */
    public boolean v() {
        return recorder != null;
    }

    /** Stops a recording in progress without sending it. */
    public void w() {
        File file = stopRecording();
        if (file != null) {
            file.delete();
        }
    }

    private boolean onVoiceTouch(View view, MotionEvent event) {
        // Returning false leaves a touch on a disabled voice button unconsumed, so no recording
        // starts.
        if (!voiceButton.isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (recordListener != null) {
                    // Recording starts only if the listener runs the callback; with no listener
                    // the press is consumed but nothing records.
                    recordListener.requestRecordPermission(this::startRecording);
                }
                return true;
            case MotionEvent.ACTION_UP:
                File file = stopRecording();
                if (file != null && file.length() > 0) {
                    sendVoice(file);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture stops the recording and deletes its file instead of sending
                // it.
                w();
                return true;
            default:
                return false;
        }
    }

    private void startRecording() {
        // A second start while recording is ignored, keeping the current recorder and file.
        if (recorder != null) {
            return;
        }
        MediaRecorder mediaRecorder = null;
        try {
            recording = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recording.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Assigned only after start() succeeds, so a failed setup leaves v() false.
            recorder = mediaRecorder;
        } catch (Exception e) {
            Logger.instance.error(TAG, "startRecording: cannot record", e);
            if (mediaRecorder != null) {
                // Frees the half-configured recorder so the microphone is not held after a
                // failure.
                mediaRecorder.release();
            }
            recorder = null;
        }
    }

    private File stopRecording() {
        MediaRecorder mediaRecorder = recorder;
        // Cleared before stopping, so after a repeated or failing stop no recorder remains and
        // later stops return null.
        recorder = null;
        if (mediaRecorder == null) {
            return null;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Logger.instance.warn(TAG, "stopRecording: nothing was recorded");
            mediaRecorder.release();
            return null;
        }
        mediaRecorder.release();
        // The caller decides what happens to the file: ACTION_UP sends it and w() deletes it.
        return recording;
    }
}
