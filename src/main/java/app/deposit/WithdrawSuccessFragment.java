/*
 * Shows the outcome of a withdrawal, configured entirely from fragment arguments. newInstance
 * stores title, content, show, id and any_bool, and newInstanceWithIcon adds a type flag and an
 * icon. onCreate copies them into fields. onViewCreated fills in texts, visibility and colours
 * when there is a title and content, and always wires both buttons to onButtonClick. That method
 * and onRetry pop a number of fragments from the host BaseNavActivity, a count derived from id and
 * show.
 */
package app.deposit;

import android.os.Bundle;
import android.support.v4.media.l_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.list.BaseLayoutFragment;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import compat.ColorUtils;
import app.config3.CountryConfig;
import app.funds.adapter.FundsFragment;
import app.fragment.NavHost;
import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.FundsResourceIds;
import funds.registry.StringIds;
import app.resources2.ColorRes;
import result.WithdrawResultPresenter;
import result.WithdrawResultView;
import app.ui3.ValueUtils;
import views.ViewFinder;

public class WithdrawSuccessFragment extends BaseLayoutFragment implements WithdrawResultView {
    public WithdrawResultPresenter presenter;
    public l_2 binding;
    public String title;
    /**
     * Shifts the pop counts: when set, back-to-funds pops id - 1 and onRetry pops id; when clear,
     * they pop id and id + 1.
     */
    public boolean show;
    /**
     * When set, the meantime text shows unless type is set, and back-to-funds skips the extra
     * pop-and-push for CountryConfig.isIom().
     */
    public boolean anyBool;
    /**
     * Zero selects the fixed pop counts: 1 for back-to-funds and 2 for onRetry.
     */
    public int id;
    public boolean type;
    /**
     * Zero leaves the layout's own image in place.
     */
    public int icon;
    public String content;

    public WithdrawSuccessFragment() {
    }

    public static WithdrawSuccessFragment newInstance(String title, String content,
            boolean show, int id, boolean anyBool) {
        WithdrawSuccessFragment fragment = new WithdrawSuccessFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putBoolean("show", show);
        args.putInt("id", id);
        args.putBoolean("any_bool", anyBool);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fixes id at 2 and adds keys to the bundle newInstance already set. With show true,
     * back-to-funds pops 1 and onRetry pops 2; with show false, they pop 2 and 3.
     */
    public static WithdrawSuccessFragment newInstanceWithIcon(String title,
            String content, boolean show, boolean anyBool, int i) {
        WithdrawSuccessFragment fragment = newInstance(title, content, show, 2, anyBool);
        Bundle args = fragment.getArguments();
        args.putBoolean("type", true);
        args.putInt("icon", i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // show and anyBool are read only when both title and content are present. type and
            // icon are read on their own keys, and id always falls back to Bundle's default of 0
            // when absent.
            if (args.containsKey("title") && args.containsKey("content")) {
                title = args.getString("title");
                content = args.getString("content");
                show = args.getBoolean("show");
                anyBool = args.getBoolean("any_bool");
            }
            if (args.containsKey("type")) {
                type = args.getBoolean("type");
            }
            if (args.containsKey("icon")) {
                icon = args.getInt("icon");
            }
            id = args.getInt("id");
        }
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_withdraw_success;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, true, false, false, false};
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_withdraw_success, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its id
        int viewId = ChipsViewIds.btn_back_to_funds;
        Button backButton = (Button) ViewFinder.find(view, viewId);
        if (backButton != null) {
            viewId = ChipsViewIds.btn_go_to_sports;
            Button sportsButton = (Button) ViewFinder.find(view, viewId);
            if (sportsButton != null) {
                FrameLayout root = (FrameLayout) view;
                viewId = ChipsViewIds.img_withdraw_err;
                ImageView errorImage = (ImageView) ViewFinder.find(view, viewId);
                if (errorImage != null) {
                    viewId = ChipsViewIds.tv_desc;
                    TextView descText = (TextView) ViewFinder.find(view, viewId);
                    if (descText != null) {
                        viewId = ChipsViewIds.tv_meantime;
                        TextView meantimeText = (TextView) ViewFinder.find(view, viewId);
                        if (meantimeText != null) {
                            viewId = ChipsViewIds.tv_title;
                            TextView titleText = (TextView) ViewFinder.find(view, viewId);
                            if (titleText != null) {
                                binding = new l_2(root, backButton, sportsButton, root, errorImage,
                                        descText, meantimeText, titleText, 5);
                                return binding.a();
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A content equal to a single space is accepted alongside the ValueUtils check. Otherwise
        // the whole setup block is skipped and the views keep their layout defaults.
        if (ValueUtils.isNotBlank(title) && (ValueUtils.isNotBlank(content) || " ".equals(content))) {

            int res;
            ((TextView)binding.i).setText(title);
            ((TextView)binding.g).setText(content);

            ((TextView)binding.h).setVisibility((anyBool && !type) ? View.VISIBLE : View.GONE);
            ((Button)binding.d).setText(CountryConfig.isCasino() ? StringIds.go_to_casino : StringIds.go_to_sports);

            if (this.icon != 0) {
                ((ImageView)binding.f).setImageResource(this.icon);
            }

            // The type flag from newInstanceWithIcon switches the screen to the instruction
            // colours and gives both buttons the same rounded background.
            if (this.type) {

                parentLayout.setBackgroundColor(ColorUtils.getColor(getContext(), ColorRes.instruction_bg));
                ((TextView)binding.i).setTextColor(ColorUtils.getColor(getContext(), ColorRes.instruction_title));
                ((TextView)binding.g).setTextColor(ColorUtils.getColor(getContext(), ColorRes.instruction_desc));

                res = FundsResourceIds.btn_rounded_instruction_success;
                ((Button)binding.c).setBackgroundResource(res);
                ((Button)binding.d).setBackgroundResource(res);
            }
        }

        ((Button)binding.c).setOnClickListener(new WithdrawSuccessClickListener(this, 0));
        ((Button)binding.d).setOnClickListener(new WithdrawSuccessClickListener(this, 1));
    }

    /**
     * Example: with id 3, back-to-funds pops 3 fragments when show is false, 2 when true, and 1
     * when id is 0. If anyBool is clear and CountryConfig.isIom() holds, one more fragment is
     * popped and a FundsFragment created with 0 is pushed.
     */
    public final void onButtonClick(View view) {
        if (view.getId() == ChipsViewIds.btn_back_to_funds) {
            if (id != 0) {
                ((BaseNavActivity)sessionCallback).popFragments((show) ? id - 1 : id);
            } else {
                ((BaseNavActivity)sessionCallback).popFragments(1);
            }
            if (!anyBool && CountryConfig.isIom()) {
                ((BaseNavActivity)sessionCallback).popFragment();
                NavHost session = sessionCallback;
                Fragment fragment = FundsFragment.newInstance(0);
                ((BaseNavActivity)session).pushFragment(fragment);
            }
        } else if (view.getId() == ChipsViewIds.btn_go_to_sports) {
            presenter.goToSports();
        }
    }

    @Override
    public final void onRetry(String value, String extra) {
        // Dismisses the chat listener before popping. Example: with id 2, it pops 3 fragments when
        // show is false and 2 when true; with id 0, it pops 2.
        chatListener.dismiss();
        if (id != 0) {
            ((BaseNavActivity)sessionCallback).popFragments((!show) ? id+1 : id);
        } else {
            ((BaseNavActivity)sessionCallback).popFragments(2);
        }
    }
}
