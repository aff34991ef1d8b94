/*
 * Dialog that asks the user to add funds. onCreateView inflates its layout, checks that five
 * required views exist and sends clicks on the close icon and the funds row to handleClick through
 * DepositClickListener. When the funds row is tapped, the host captured in onAttach is asked to
 * open page 0, and the cast in handleClick requires that host to be a CasinoMainActivity.
 */
package app.gardavia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;

import app.menu.CasinoNavigationListener;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.list.BaseDialogFragment;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import views.ViewFinder;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class DepositFundsDialog extends BaseDialogFragment {

    @Override
    public int getDialogLayoutId() {
        return LayoutIds.fragment_deposit_funds;
    }

    public s3_2 binding;
    // Null when the attached context does not implement CasinoNavigationListener.
    public CasinoNavigationListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CasinoNavigationListener)
            listener = (CasinoNavigationListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // id always holds the view being looked up, so when a lookup fails, the exception names
        // that view's resource.
        View root = getLayoutInflater().inflate(LayoutIds.fragment_deposit_funds, null, false);
        FrameLayout layout = (FrameLayout) root;
        int id = ViewIds.img_close;
        ImageView imgClose = (ImageView) ViewFinder.findChildViewById(root, id);
        if (imgClose != null) {
            id = ViewIds.ll_go_funds;
            LinearLayout llGoFunds = (LinearLayout) ViewFinder.findChildViewById(root, id);
            if (llGoFunds != null) {
                id = ViewIds.rl_dialog;
                RelativeLayout rlDialog = (RelativeLayout) ViewFinder.findChildViewById(root, id);
                if (rlDialog != null) {
                    id = ViewIds.tv_desc;
                    TextView tvDesc = (TextView) ViewFinder.findChildViewById(root, id);
                    if (tvDesc != null) {
                        id = ViewIds.tv_title;
                        TextView tvTitle = (TextView) ViewFinder.findChildViewById(root, id);
                        if (tvTitle != null) {
                            binding = new s3_2(layout, layout, imgClose, llGoFunds, rlDialog, tvDesc, tvTitle, 9);

                            ((ImageView) binding.m).setOnClickListener(new DepositClickListener(this, 0));
                            ((LinearLayout) binding.n).setOnClickListener(new DepositClickListener(this, 1));

                            return (FrameLayout) binding.j;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Chooses by view id, and other ids are ignored.
    public void handleClick(View view) {
        int id = view.getId();
        if (id == ViewIds.img_close) {
            if (isVisible()) F3(false, false);
        } else if (id == ViewIds.ll_go_funds) {
            if (isVisible()) F3(false, false);
            ((CasinoMainActivity) listener).openPage(0);
        }
    }
}
