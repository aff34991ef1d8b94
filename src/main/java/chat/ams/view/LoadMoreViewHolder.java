package chat.ams.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import logging.Logger;
import fa.DrawableRes;
import fa.IdRes;
import viewholder.MessageViewHolder;

/**
 * The {@link LoadMoreViewHolder} class is responsible for handling 'Load more' item in the conversation.
 */
public final class LoadMoreViewHolder extends MessageViewHolder {

    public static final String TAG = LoadMoreViewHolder.class.getSimpleName();

    public LoadMoreViewHolder(View itemVew) {
        super(itemVew);
        ProgressBar progressBar = (ProgressBar) itemVew.findViewById(IdRes.progressBar);
        // Resolving this drawable can fail when no override is supplied. The catch below then
        // leaves the progress bar with its layout-defined drawable.
        try {
            Drawable drawable = itemVew.getResources().getDrawable(DrawableRes.lp_progress_bar_image);
            // drawable provided by host app. Replacing...
            Logger.INSTANCE.debug(TAG, "AmsLoadMoreViewHolder: lp_progress_bar_image provided by host app. Replacing...");
            progressBar.setIndeterminateDrawable(drawable);
        } catch (Resources.NotFoundException ex) {
            // Drawable not found in host app. Keeping default one...
        }
    }

    @Override
    public final void updateContentDescription() {
        // Reads the text currently shown, so it must run after the text is set.
        setContentDescription(textView.getText().toString());
    }
}
