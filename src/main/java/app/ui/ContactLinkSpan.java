/*
 * Provides a clickable text span that starts a mail or dial activity using strings it reads from
 * its DepositUnverifiedFragment at click time. Because the fields are read on each click, a change
 * to descPart2 or content after the span is made still takes effect.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ContactLinkSpan extends ClickableSpan {
    public final DepositUnverifiedFragment fragment;
    public final int kind;

    public ContactLinkSpan(DepositUnverifiedFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    // Kind 0 opens a mail composer, any other kind opens the dialer.
    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                // descPart2 is also the visible text the fragment covers with this span, so the
                // shown link text is the mail address itself. The empty subject and body extras
                // leave the message blank.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", this.fragment.descPart2, null));
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", "");
                // The mail intent is wrapped in a chooser with an empty title.
                this.fragment.getContext().startActivity(Intent.createChooser(intent, ""));
                break;
            }
            default: {
                // content is the fragment's "content" argument, and it is also the text shown
                // under the dial span.
                String phone = this.fragment.content;
                this.fragment.getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phone, null)));
                break;
            }
        }
    }

    /**
     * Both kinds turn off the underline. The link look comes only from the bold and colour spans
     * the fragment adds.
     */
    @Override
    public final void updateDrawState(TextPaint paint) {
        switch(this.kind) {
            case 0: {
                paint.setUnderlineText(false);
                break;
            }
            default: {
                paint.setUnderlineText(false);
                break;
            }
        }
    }
}
