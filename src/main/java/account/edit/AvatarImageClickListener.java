/*
 * Handles a tap on one of the three avatar pictures in a row built by
 * EditAvatarFragment.bindAvatars. It stores the tapped picture's key and path, joined by "⌤", in
 * the fragment's selectedAvatarValue. It then shows only that slot's selection mark and passes the
 * name-style key with the new value to the fragment's presenter.
 */
package account.edit;

import android.view.View;
import android.widget.ImageView;

import app.auth.support.IdRes;
import text.StringUtils;

import java.util.List;

/**
 * All three image views of a row share one instance, and the clicked view's id picks which slot's
 * key, path and mark view are used.
 */
public final class AvatarImageClickListener implements View.OnClickListener {
    public final String firstAvatarKey;
    public final String firstAvatarPath;
    public final ImageView firstImageView;
    public final EditAvatarFragment fragment;
    /**
     * This is the one list that bindAvatars shares across every row, so a tap here hides the marks
     * in all rows, not just this one.
     */
    public final List selectionMarks;
    public final String secondAvatarKey;
    public final String secondAvatarPath;
    public final ImageView secondImageView;
    /**
     * Holds the name-style key that was active when the row was built; it goes to the presenter
     * unchanged.
     */
    public final String selectedAvatar;
    public final String thirdAvatarKey;
    public final String thirdAvatarPath;
    public final ImageView thirdImageView;

    public AvatarImageClickListener(EditAvatarFragment fragment, String firstAvatarKey, String firstAvatarPath, ImageView firstImageView, List selectionMarks, String secondAvatarKey, String secondAvatarPath, ImageView secondImageView, String thirdAvatarKey, String thirdAvatarPath, ImageView thirdImageView, String selectedAvatar) {
        this.fragment = fragment;
        this.firstAvatarKey = firstAvatarKey;
        this.firstAvatarPath = firstAvatarPath;
        this.firstImageView = firstImageView;
        this.selectionMarks = selectionMarks;
        this.secondAvatarKey = secondAvatarKey;
        this.secondAvatarPath = secondAvatarPath;
        this.secondImageView = secondImageView;
        this.thirdAvatarKey = thirdAvatarKey;
        this.thirdAvatarPath = thirdAvatarPath;
        this.thirdImageView = thirdImageView;
        this.selectedAvatar = selectedAvatar;
    }

    @Override
    public final void onClick(View view) {
        EditAvatarFragment fragment = this.fragment;
        String firstAvatarKey = this.firstAvatarKey;
        String firstAvatarPath = this.firstAvatarPath;
        ImageView firstImageView = this.firstImageView;
        List selectionMarks = this.selectionMarks;
        String secondAvatarKey = this.secondAvatarKey;
        String secondAvatarPath = this.secondAvatarPath;
        ImageView secondImageView = this.secondImageView;
        String thirdAvatarKey = this.thirdAvatarKey;
        String thirdAvatarPath = this.thirdAvatarPath;
        ImageView thirdImageView = this.thirdImageView;
        String selectedAvatar = this.selectedAvatar;
        // If the id matches none of the three slots, selectedAvatarValue keeps its earlier value,
        // and that value is still sent to the presenter below.
        if (view.getId() == IdRes.img_1) {
            fragment.selectedAvatarValue = StringUtils.join(firstAvatarKey, "⌤", firstAvatarPath);
            fragment.showSelectedMark(firstImageView, selectionMarks);
        } else if (view.getId() == IdRes.img_2) {
            fragment.selectedAvatarValue = StringUtils.join(secondAvatarKey, "⌤", secondAvatarPath);
            fragment.showSelectedMark(secondImageView, selectionMarks);
        } else if (view.getId() == IdRes.img_3) {
            fragment.selectedAvatarValue = StringUtils.join(thirdAvatarKey, "⌤", thirdAvatarPath);
            fragment.showSelectedMark(thirdImageView, selectionMarks);
        }
        // For example, tapping img_2 whose key is "k2" and path "p2" stores "k2⌤p2" and sends it
        // together with selectedAvatar.
        fragment.presenter.selectAvatar(selectedAvatar, fragment.selectedAvatarValue);
    }
}
