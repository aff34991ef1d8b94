/*
 * Builds the avatar choice screen: a name-style radio group and rows of three pictures each, read
 * from resource arrays. bindAvatars is part of the EditAvatarView interface and is also called by
 * AvatarNameSelectionListener and selectFirstName. It fills the rows and restores an earlier
 * selection. The listeners in this package write the public fields selectedAvatarKey and
 * selectedAvatarValue and call back into bindAvatars and the presenter. onCreateView creates the
 * binding and onViewCreated sets up inflater and listeners, so both must run before bindAvatars.
 * onProfileSaved, reached after a save or delete, broadcasts AVATAR_HAS_CHANGED.
 */
package account.edit;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.media.session.j_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import app.ui.list.BaseLayoutFragment;
import bindings.PendingWithdrawBinding;
import logging.Logger;
import app.events3.BroadcastActions;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import text.StringUtils;
import app.ui3.ValueUtils;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import app.account.EditAvatarPresenter;
import presenters.EditAvatarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EditAvatarFragment extends BaseLayoutFragment implements EditAvatarView {
    public PendingWithdrawBinding binding;
    public LayoutInflater inflater;
    public EditAvatarPresenter presenter;
    public UserProfile profile;
    /**
     * selectedAvatarKey holds the name style ("ava_first", "ava_second" or "ava_fs").
     * selectedAvatarValue holds the picture key and path joined by "⌤". userName is the second
     * argument of the last bindAvatars call and is passed back on each rebind.
     */
    public String selectedAvatarKey, selectedAvatarValue, userName;

    @Override
    public final void bindAvatars(UserProfile profile, String init, String avatarKey, String avatarValue) {
        this.profile = profile;
        userName = init;
        // A radio option is shown only for names that exist. "First and second" needs both.
        boolean hasFirstName = ValueUtils.isNotBlank(profile.getfName());
        boolean hasLastName = ValueUtils.isNotBlank(profile.getlName());
        ((RadioButton) binding.firstNameRadio).setVisibility(hasFirstName ? View.VISIBLE : View.GONE);
        ((RadioButton) binding.secondNameRadio).setVisibility(hasLastName ? View.VISIBLE : View.GONE);
        ((RadioButton) binding.firstAndSecondRadio).setVisibility(hasFirstName && hasLastName ? View.VISIBLE : View.GONE);
        // The i-th "row" array holds the three picture keys of row i, and the i-th "txt" array
        // holds their paths. texts needs at least as many arrays as rows, and each array needs
        // three entries.
        List rows = Logger.loadResources(getContext(), "row");
        List texts = Logger.loadResources(getContext(), "txt");
        // A single list of mark views for all rows. Every row's listener shares it, so selecting
        // any picture clears the marks in all rows.
        List selectionMarks = new ArrayList();
        ((LinearLayout) binding.avatarsLayout).removeAllViews();
        int i = 0;
        while (i < rows.size()) {
            TypedArray rowArray = (TypedArray) rows.get(i);
            TypedArray textArray = (TypedArray) texts.get(i);
            View avatarsRow = inflater.inflate(LayoutRes.inc_avatars, null, false);
            ImageView firstImage = avatarsRow.findViewById(IdRes.img_1);
            ImageView firstMark = avatarsRow.findViewById(IdRes.img_selected_1);
            selectionMarks.add(firstMark);
            String firstKey = rowArray.getString(0);
            String firstPath = textArray.getString(0);
            Logger.loadAvatarImage(profile, avatarKey, firstImage, firstKey, firstPath);
            ImageView secondImage = avatarsRow.findViewById(IdRes.img_2);
            ImageView secondMark = avatarsRow.findViewById(IdRes.img_selected_2);
            selectionMarks.add(secondMark);
            String secondKey = rowArray.getString(1);
            String secondPath = textArray.getString(1);
            Logger.loadAvatarImage(profile, avatarKey, secondImage, secondKey, secondPath);
            ImageView thirdImage = avatarsRow.findViewById(IdRes.img_3);
            ImageView thirdMark = avatarsRow.findViewById(IdRes.img_selected_3);
            selectionMarks.add(thirdMark);
            String thirdKey = rowArray.getString(2);
            String thirdPath = textArray.getString(2);
            Logger.loadAvatarImage(profile, avatarKey, thirdImage, thirdKey, thirdPath);
            // The restore runs once per row but only compares against this row's three keys. A
            // mark is set only on a match, so later rows leave it in place. For example, "k5⌤p5"
            // with k5 in row 2 marks that row's second picture.
            if (ValueUtils.isNotBlank(avatarKey) && ValueUtils.isNotBlank(avatarValue)) {
                // The stored value is the avatar key and its path joined by "⌤"
                String[] split = avatarValue.split("⌤");
                String selectedKey = split[0];
                // The path is the part after the first "⌤" in the stored value.
                String selectedPath = split[1];
                if (selectedKey.equals(firstKey)) {
                    showSelectedMark(firstMark, selectionMarks);
                } else if (selectedKey.equals(secondKey)) {
                    showSelectedMark(secondMark, selectionMarks);
                } else if (selectedKey.equals(thirdKey)) {
                    showSelectedMark(thirdMark, selectionMarks);
                }
                Objects.requireNonNull(avatarKey);
                // The name listener ignores these setChecked calls because the button is not
                // pressed, so checking here does not cause another rebuild.
                switch (avatarKey) {
                    case "ava_fs":
                        ((RadioButton) binding.firstAndSecondRadio).setChecked(true);
                        break;
                    case "ava_second":
                        ((RadioButton) binding.secondNameRadio).setChecked(true);
                        break;
                    case "ava_first":
                        ((RadioButton) binding.firstNameRadio).setChecked(true);
                        break;
                    default:
                        break;
                }
                selectedAvatarKey = avatarKey;
                // The value is rebuilt from its two parts, so "k5⌤p5" is stored back as "k5⌤p5".
                selectedAvatarValue = StringUtils.join(selectedKey, "⌤", selectedPath);
            }
            // The listener receives the three mark views, not the image views, so a tap toggles
            // selection marks. It also gets the current name style.
            AvatarImageClickListener listener = new AvatarImageClickListener(this, firstKey, firstPath, firstMark, selectionMarks, secondKey, secondPath, secondMark, thirdKey, thirdPath, thirdMark, avatarKey);
            firstImage.setOnClickListener(listener);
            secondImage.setOnClickListener(listener);
            thirdImage.setOnClickListener(listener);
            ((LinearLayout) binding.avatarsLayout).addView(avatarsRow);
            i++;
        }
        // Strings are read from the arrays throughout the loop, so each TypedArray is recycled
        // only after the last row is built.
        for (Object row : rows) {
            ((TypedArray) row).recycle();
        }
        for (Object text : texts) {
            ((TypedArray) text).recycle();
        }
    }

    @Override
    public final void onProfileSaved() {
        // This also hides the toolbar action image, which is the control that saves, after the
        // broadcast.
        getActivity().sendBroadcast(new Intent().setAction(BroadcastActions.AVATAR_HAS_CHANGED));
        setToolbarActionVisible(false);
        Logger.showToast(getContext(), getString(StringRes.msg_profile_saved));
    }

    @Override
    public final void selectFirstName() {
        ((RadioButton) binding.firstNameRadio).setChecked(true);
        // Same steps as choosing the first-name option, with the radio also checked in code. The
        // rows are rebuilt before the presenter is told, and the key is stored last.
        bindAvatars(profile, userName, "ava_first", selectedAvatarValue);
        presenter.selectAvatar("ava_first", selectedAvatarValue);
        selectedAvatarKey = "ava_first";
    }

    /**
     * Hides every mark in the list and then shows the given one, so at most one mark in the list
     * stays visible. With an empty list, only the given view is shown.
     */
    public final void showSelectedMark(ImageView imageView, List<ImageView> list) {
        for (ImageView gone : list) {
            gone.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_edit_avatar, null, false);
        // id is reassigned before each lookup, so if any lookup comes back null the exception
        // below names that view.
        int id = IdRes.btn_delete_avatar;
        Button button = (Button) k6.m_2.m(view, id);
        if (button != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            id = IdRes.inc_toolbar;
            View toolbarView = k6.m_2.m(view, id);
            if (toolbarView != null) {
                j_2 toolbarBinding = j_2.l(toolbarView);
                id = IdRes.ll_avatars;
                LinearLayout linearLayout = (LinearLayout) k6.m_2.m(view, id);
                if (linearLayout != null) {
                    id = IdRes.rb_first_and_second;
                    RadioButton firstAndSecondRadio = (RadioButton) k6.m_2.m(view, id);
                    if (firstAndSecondRadio != null) {
                        id = IdRes.rb_first_name;
                        RadioButton firstNameRadio = (RadioButton) k6.m_2.m(view, id);
                        if (firstNameRadio != null) {
                            id = IdRes.rb_second_name;
                            RadioButton secondNameRadio = (RadioButton) k6.m_2.m(view, id);
                            if (secondNameRadio != null) {
                                id = IdRes.rg_selection;
                                RadioGroup selectionGroup = (RadioGroup) k6.m_2.m(view, id);
                                if (selectionGroup != null) {
                                    // The root FrameLayout is passed twice, once as the root and
                                    // once as a child view.
                                    this.binding = new PendingWithdrawBinding(frameLayout, button, frameLayout, toolbarBinding, linearLayout, firstAndSecondRadio, firstNameRadio, secondNameRadio, selectionGroup, 2);
                                    return this.binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // bindAvatars inflates rows with this inflater, so it must not run before this method.
        inflater = LayoutInflater.from(getContext());
        ((Toolbar) ((j_2) binding.toolbarBinding).l).setNavigationOnClickListener(new EditAvatarActionListener(this, 0));
        ((RadioGroup) binding.selectionGroup).setOnCheckedChangeListener(new AvatarNameSelectionListener(this));
        ((Button) binding.deleteAvatarButton).setOnClickListener(new EditAvatarActionListener(this, 1));
        ((ImageView) ((j_2) binding.toolbarBinding).k).setOnClickListener(new EditAvatarActionListener(this, 2));
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_edit_avatar;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }

    @Override
    public final void setToolbarActionVisible(boolean z) {
        ((ImageView) ((j_2) binding.toolbarBinding).k).setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setDeleteButtonVisible(boolean show) {
        ((Button) binding.deleteAvatarButton).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
