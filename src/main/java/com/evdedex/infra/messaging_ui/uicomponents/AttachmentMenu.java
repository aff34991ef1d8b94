/*
 * Builds a horizontal row of three buttons that starts hidden and that toggle() shows or hides.
 * Each button hides the row when tapped. Then, only if the listener's value is a
 * ConversationFragment, it asks that fragment to open the camera, the gallery or the document
 * picker, chosen by the button's index.
 */
package com.evdedex.infra.messaging_ui.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import app.conversation.ConversationFragment;

import com.evtario.sportpesa.casino.iom.R;

import payload.JsonPayload;

/**
 * The menu the input's attachment button opens: take a photo, pick one from the gallery, or pick
 * a document. The listener's value is the conversation screen that opens them.
 */
public class AttachmentMenu extends LinearLayout {
    public JsonPayload listener;

    public AttachmentMenu(Context context) {
        this(context, null);
    }

    public AttachmentMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setVisibility(GONE);
        addView(item(context, context.getString(R.string.lp_attachment_camera), 0));
        addView(item(context, context.getString(R.string.lp_attachment_gallery), 1));
        addView(item(context, context.getString(R.string.lp_attachment_document), 2));
    }

    private Button item(Context context, String title, final int which) {
        Button button = new Button(context);
        button.setText(title);
        button.setAllCaps(false);
        button.setOnClickListener(v -> {
            // The row closes before the check below, so a tap always dismisses it even when no
            // screen is set to act on it.
            setVisibility(GONE);
            if (listener == null || !(listener.value instanceof ConversationFragment)) {
                return;
            }
            ConversationFragment fragment = (ConversationFragment) listener.value;
            // Index 0 is the camera and 1 the gallery; the constructor only passes 0 to 2, so the
            // last branch is the document button.
            if (which == 0) {
                fragment.startCamera();
            } else if (which == 1) {
                fragment.startGallery();
            } else {
                fragment.openDocumentPicker();
            }
        });
        return button;
    }

    public void setListener(JsonPayload listener) {
        this.listener = listener;
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
