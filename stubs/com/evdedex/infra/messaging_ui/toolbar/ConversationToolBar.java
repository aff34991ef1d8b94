// Stand-in for the chat vendor SDK's conversation toolbar (messaging UI); only its static field
// j0 is read (feedback.FeedbackClickListener touches it before handling a click).
package com.evdedex.infra.messaging_ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The toolbar above the conversation. */
public class ConversationToolBar extends Toolbar {
    public static int j0;

    public ConversationToolBar(Context context) {
        super(context);
    }

    public ConversationToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
