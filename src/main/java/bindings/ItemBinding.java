/*
 * Holds the views of an item layout that comes in three shapes, each built by its own constructor
 * and tagged in variant. Two constructors fix variant at 2 and 3; the first takes it from the
 * caller. Most view fields are typed View because the shapes put different widgets under the same
 * name, so callers cast according to variant. Only frame and the three TextViews have the same
 * type in every shape.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class ItemBinding {
    public final int variant;

    public final android.widget.FrameLayout frame;

    public final android.view.View leftView;

    /**
     * The kind depends on the constructor: a plain View in the first, an ImageView in the second
     * and a ConstraintLayout in the third.
     */
    public final android.view.View rowView;

    public final android.view.View editView;

    public final android.view.View imageView;

    public final android.view.View rightView;

    /**
     * A TextView in the first two constructors and a Toolbar in the third.
     */
    public final android.view.View toolbarView;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView bodyText;

    /**
     * Every branch returns frame, so the result never depends on variant. Any variant value,
     * inside or outside 0 to 3, gives the same frame.
     */
    public final FrameLayout getFrame() {
        switch (variant) {
            case 0:
                return frame;
            case 1:
                return frame;
            case 2:
                return frame;
            default:
                return frame;
        }
    }

    /**
     * The variant is stored exactly as given, with no range check. Passing 2 or 3 here gives the
     * same value the other constructors use, even though the fields hold different view kinds.
     */
    // The registration phone step (PhoneFragment) reads the input frame as rightView and the login
    // row as rowView.
    public ItemBinding(FrameLayout frame, Button leftView, ConstraintLayout rightView, SettingsEditText editView, View rowView, TextView titleText, TextView subtitleText, TextView bodyText, TextView imageView, TextView toolbarView, int variant) {
        this.variant = variant;
        this.frame = frame;
        this.leftView = leftView;
        this.rowView = rowView;
        this.editView = editView;
        this.rightView = rightView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.toolbarView = toolbarView;
    }

    /**
     * Variant 2: image views on the left and in the row, and a LinearLayout on the right. editView
     * comes last and may be any View.
     */
    public ItemBinding(FrameLayout frame, ImageView leftView, ImageView rowView, LinearLayout rightView, TextView titleText, TextView subtitleText, TextView bodyText, TextView imageView, TextView toolbarView, View editView) {
        this.variant = 2;
        this.frame = frame;
        this.leftView = leftView;
        this.rowView = rowView;
        this.rightView = rightView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.toolbarView = toolbarView;
        this.editView = editView;
    }

    /**
     * Variant 3: editView here is a plain EditText instead of a SettingsEditText, and imageView is
     * an ImageView instead of a TextView.
     */
    public ItemBinding(FrameLayout frame, Button leftView, ConstraintLayout rowView, EditText editView, ImageView imageView, LinearLayout rightView, Toolbar toolbarView, TextView titleText, TextView subtitleText, TextView bodyText) {
        this.variant = 3;
        this.frame = frame;
        this.leftView = leftView;
        this.rowView = rowView;
        this.editView = editView;
        this.imageView = imageView;
        this.rightView = rightView;
        this.toolbarView = toolbarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

}
