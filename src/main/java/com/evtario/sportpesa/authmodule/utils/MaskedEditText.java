/*
 * Keeps an EditText's text laid out in a mask on every change. A TextWatcher strips the text down
 * to its raw characters (getRawText), lays them into the mask (format) and writes the result back
 * only when it differs. The mask, the placeholder character and the character filters come from
 * XML attributes. Without a mask, the text stays as typed.
 */
package com.evtario.sportpesa.authmodule.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.auth.support.MaskedEditTextAttrs;

/**
 * A text field that lays what is typed out in a mask (for example "##.###.###-#" for a Chilean RUT):
 * each placeholder character of the mask takes one typed character, the other mask characters are
 * inserted as they are reached. allowed_chars and denied_chars filter what may be typed.
 */
public class MaskedEditText extends EditText {
    public String mask;
    public char charRepresentation = '#';
    public String allowedChars;
    public String deniedChars;
    public boolean keepHint;
    /**
     * This is true only while afterTextChanged rewrites the text. The rewrite's replace fires the
     * watcher again, and this flag makes that nested call return at once.
     */
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, MaskedEditTextAttrs.MaskedEditText);
            mask = a.getString(MaskedEditTextAttrs.MaskedEditText_mask);
            String representation = a.getString(MaskedEditTextAttrs.MaskedEditText_char_representation);
            // Only the first character of char_representation is used. An absent or empty value
            // keeps '#'.
            if (representation != null && !representation.isEmpty()) {
                charRepresentation = representation.charAt(0);
            }
            allowedChars = a.getString(MaskedEditTextAttrs.MaskedEditText_allowed_chars);
            deniedChars = a.getString(MaskedEditTextAttrs.MaskedEditText_denied_chars);
            keepHint = a.getBoolean(MaskedEditTextAttrs.MaskedEditText_keep_hint, false);
            a.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null || mask.isEmpty()) {
                    return;
                }
                formatting = true;
                String formatted = format(getRawText());
                // Text that is already in mask form is left untouched, so no extra edit is made.
                if (!formatted.equals(s.toString())) {
                    s.replace(0, s.length(), formatted);
                }
                formatting = false;
            }
        });
    }

    public void setMask(String mask) {
        this.mask = mask;
        // Re-lays the current text in the new mask. setText also runs the watcher, which formats
        // once more and finds nothing to change.
        setText(format(getRawText()));
    }

    /** What was typed, without the mask's own characters and without refused characters. */
    public String getRawText() {
        StringBuilder raw = new StringBuilder();
        CharSequence text = getText();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A mask character is dropped even when typed, unless it is the placeholder. For
            // example, with "##.###.###-#" a typed dot or dash never reaches the raw text.
            boolean maskChar = mask != null && mask.indexOf(c) >= 0 && c != charRepresentation;
            if (!maskChar && accepts(c)) {
                raw.append(c);
            }
        }
        return raw.toString();
    }

    public boolean accepts(char c) {
        // Denied characters win over allowed ones. A non-empty allowed list is the exact set of
        // characters that pass; without one, only letters and digits pass.
        if (deniedChars != null && deniedChars.indexOf(c) >= 0) {
            return false;
        }
        if (allowedChars != null && !allowedChars.isEmpty()) {
            return allowedChars.indexOf(c) >= 0;
        }
        return Character.isLetterOrDigit(c);
    }

    /** The raw characters laid out in the mask, up to the last one typed. */
    public String format(String raw) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        // The loop stops as soon as raw runs out, so a separator is added only once a character
        // follows it. With "##.###.###-#", raw "12" gives "12" and raw "123" gives "12.3". Raw
        // characters beyond the last placeholder are dropped.
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char m = mask.charAt(i);
            if (m == charRepresentation) {
                out.append(raw.charAt(next++));
            } else {
                out.append(m);
            }
        }
        return out.toString();
    }
}
