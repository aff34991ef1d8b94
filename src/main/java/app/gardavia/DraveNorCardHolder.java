/*
 * Binds one casino history card by finding eleven required child views under the root. It packs
 * them, together with the root, into the FingerprintDialogBinding that DraveNorCasinoAdapter reads
 * in onBindViewHolder. Lookups run in a fixed order and stop at the first absent view. Because id
 * always holds the id just searched, a failed construction names exactly the missing view. The
 * root itself must be a ConstraintLayout.
 */
package app.gardavia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.FingerprintDialogBinding;
import casinores.DraveNorCardIds;
import base.BaseViewHolder;
import views.ViewFinder;

/**
 * View holder for one casino bet history card in DraveNorCasinoAdapter.
 */
public final class DraveNorCardHolder extends BaseViewHolder {

    /**
     * Lets onBindViewHolder reach the adapter's items and context through the holder.
     */
    public final DraveNorCasinoAdapter adapter;
    public final FingerprintDialogBinding binding;

    public DraveNorCardHolder(DraveNorCasinoAdapter adapter, View rootView) {
        super(rootView);

        this.adapter = adapter;
        // Updated before every lookup so the failure path below can report which view was not
        // found.
        int id = DraveNorCardIds.ll_dravenor_card;

        // Each lookup casts to the expected widget class, so a view with the right id but another
        // class fails with ClassCastException rather than the missing-view error.
        RelativeLayout cardLayout = (RelativeLayout) ViewFinder.findChildView(rootView, id);
        if (cardLayout != null) {
            id = DraveNorCardIds.ll_date_separator;
            LinearLayout dateSeparatorLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (dateSeparatorLayout != null) {
                id = DraveNorCardIds.rl_date;
                RelativeLayout dateLayout = (RelativeLayout) ViewFinder.findChildView(rootView, id);
                if (dateLayout != null) {
                    id = DraveNorCardIds.tv_date;
                    TextView dateText = (TextView) ViewFinder.findChildView(rootView, id);
                    if (dateText != null) {
                        id = DraveNorCardIds.tv_date_separator;
                        TextView dateSeparatorText = (TextView) ViewFinder.findChildView(rootView, id);
                        if (dateSeparatorText != null) {
                            id = DraveNorCardIds.tv_game_name;
                            TextView gameNameText = (TextView) ViewFinder.findChildView(rootView, id);
                            if (gameNameText != null) {
                                id = DraveNorCardIds.tv_id;
                                TextView idText = (TextView) ViewFinder.findChildView(rootView, id);
                                if (idText != null) {
                                    id = DraveNorCardIds.tv_return;
                                    TextView returnText = (TextView) ViewFinder.findChildView(rootView, id);
                                    if (returnText != null) {
                                        id = DraveNorCardIds.tv_return_label;
                                        TextView returnLabelText = (TextView) ViewFinder.findChildView(rootView, id);
                                        if (returnLabelText != null) {
                                            id = DraveNorCardIds.tv_stake;
                                            TextView stakeText = (TextView) ViewFinder.findChildView(rootView, id);
                                            if (stakeText != null) {
                                                id = DraveNorCardIds.tv_stake_label;
                                                TextView stakeLabelText = (TextView) ViewFinder.findChildView(rootView, id);
                                                if (stakeLabelText != null) {
                                                    // The root is cast to ConstraintLayout here; the
                                                    // final argument 5 is passed through unchanged.
                                                    binding = new FingerprintDialogBinding(
                                                            (ConstraintLayout) rootView,
                                                            cardLayout,
                                                            dateSeparatorLayout,
                                                            dateLayout,
                                                            dateText,
                                                            dateSeparatorText,
                                                            gameNameText,
                                                            idText,
                                                            returnText,
                                                            returnLabelText,
                                                            stakeText,
                                                            stakeLabelText,
                                                            5
                                                    );
                                                    // Leaving here is the only way the constructor
                                                    // finishes normally; falling out of the nested
                                                    // checks means some lookup returned null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the package:type/entry form. For example, if tv_return is absent,
        // id still equals DraveNorCardIds.tv_return and the message ends with that view's full
        // resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
