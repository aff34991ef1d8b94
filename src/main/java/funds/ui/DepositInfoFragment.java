/*
 * Shows the info screen for one deposit or withdraw method. newInstance packs the title, id and
 * flags into arguments, onCreate copies them into fields, and onCreateView inflates the layout,
 * binds its views and fills them. Unless it is hidden, the toolbar gets a title built from the
 * method id, a tracking event through the presenter and a close button. The text block below is
 * chosen from anyBool, from the method type of id, or from externalId.
 */
package funds.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.media.l_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.BaseLayoutFragment;
import app.conversation.ActionClickListener;
import app.resources.DrawableIds;
import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;

import fundmethods.DepositInfoPresenter;
import fundmethods.DepositInfoView;

import text.StringUtils;
import app.funds.FundMethodType;
import views.ViewFinder;

import java.util.List;

@SuppressLint({"NonConstantResourceId"})
public class DepositInfoFragment extends BaseLayoutFragment implements DepositInfoView {
    public String id;
    public String content;
    public boolean isWithdraw;
    public boolean anyBool;
    public boolean hideToolbar;
    public String externalId;
    public String title;
    public DepositInfoPresenter presenter;
    // Holds the bound views; showTexts and showCheckmark read them through its fields, so it must
    // be set in onCreateView before either of them runs.
    public l_2 binding;

    // A resource id of 0 stands for no text and gives an empty string instead of a resource
    // lookup.
    public final String getStringOrEmpty(int res) {
        if (res == 0) {
            return "";
        }
        return getString(res);
    }

    // The text block is shown only when there is something to put in it.
    public final void showTexts(String title, String content) {
        ((LinearLayout) this.binding.f).setVisibility(View.VISIBLE);
        ((TextView) this.binding.i).setText(title);
        ((TextView) this.binding.h).setText(content);
    }

    // Reworks a constraint of the method image on the root ConstraintLayout through the d_2
    // helper, then shows the check icon and centres the title text; gravity 17 is Gravity.CENTER.
    public final void showCheckmark() {
        androidx.constraintlayout.widget.d_2 constraints = new androidx.constraintlayout.widget.d_2();
        constraints.e((ConstraintLayout) this.binding.c);
        int i = ChipsViewIds.img_deposit_method;
        constraints.f(i, 2, 2);
        constraints.b((ConstraintLayout) this.binding.c);
        ((ImageView) this.binding.e).setVisibility(View.VISIBLE);
        ((ImageView) this.binding.e).setImageResource(DrawableIds.ic_check);
        ((TextView) this.binding.i).setGravity(17);
    }

    // Argument keys must match onCreate: isWithdraw is stored under "type" and hideToolbar under
    // "show". external_id and content are always empty here, so a fragment built this way never
    // takes the "110" branch in onCreateView.
    public static DepositInfoFragment newInstance(String title, String id, boolean anyBool, boolean isWithdraw, boolean hideToolbar) {
        DepositInfoFragment fragment = new DepositInfoFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        args.putBoolean("any_bool", anyBool);
        args.putBoolean("type", isWithdraw);
        args.putBoolean("show", hideToolbar);
        args.putString("external_id", "");
        args.putString("content", "");
        fragment.setArguments(args);
        return fragment;
    }

    // The passed inflater and container are not used; the layout is inflated with no parent, and
    // its root must be a FrameLayout.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflater2 = getLayoutInflater();
        View root = inflater2.inflate(ChipsLayouts.fragment_deposit_info, (ViewGroup) null, false);
        int i = ChipsViewIds.cl_deposit_info;
        // Each required view is looked up in turn; on the first miss the code falls through with i
        // set to that view's id, so the exception below names the missing view.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(root, i);
        if (constraintLayout != null) {
            FrameLayout frameLayout = (FrameLayout) root;
            int i2 = ChipsViewIds.img_deposit_method;
            ImageView imageView = (ImageView) ViewFinder.find(root, i2);
            if (imageView != null) {
                int i3 = ChipsViewIds.ll_common;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.find(root, i3);
                if (linearLayout != null) {
                    int i4 = ChipsViewIds.tb_deposit_info;
                    Toolbar toolbar = (Toolbar) ViewFinder.find(root, i4);
                    if (toolbar != null) {
                        int i5 = ChipsViewIds.tv_common_desc;
                        TextView textView = (TextView) ViewFinder.find(root, i5);
                        if (textView != null) {
                            int i6 = ChipsViewIds.tv_common_title;
                            TextView textView2 = (TextView) ViewFinder.find(root, i6);
                            if (textView2 != null) {
                                this.binding = new l_2(frameLayout, constraintLayout, frameLayout, imageView, linearLayout, toolbar, textView, textView2, 4);
                                // A hidden toolbar also skips the tracking event, the title and
                                // the close button.
                                if (this.hideToolbar) {
                                    ((Toolbar) binding.g).setVisibility(View.GONE);
                                } else {
                                    if (this.isWithdraw) {
                                        presenter.trackEvent("Access_to_funds_withdraw",
                                                "Withdraw_Method", title);
                                    } else {
                                        presenter.trackEvent("Access_to_funds_deposit",
                                                "Deposit_Method", title);
                                    }

                                    // Title choice: ids containing "capitec" show the bare title,
                                    // "paygate" strips a bracketed suffix and always appends the
                                    // deposit word even in withdraw mode, and all other ids append
                                    // the withdraw or deposit word.
                                    if (id.contains("capitec")) {
                                        ((Toolbar) binding.g).setTitle(title);
                                    } else if (id.equals("paygate")) {
                                        String active = title;

                                        // Keep only the part of the name before the bracketed suffix
                                        if (active.contains(" (")) {
                                            // For example, "Card (Visa)" splits into "Card" and
                                            // "Visa)", and "Card" is kept; for "Card (" the split
                                            // drops the trailing empty part, the length is 1 and
                                            // the title stays whole.
                                            String[] value = active.split(" \\(");
                                            if (value.length > 1) active = value[0];
                                        }

                                        ((Toolbar) binding.g).setTitle(StringUtils.joinWith(active, " ")
                                                .append(getString(StringIds.deposit)).toString());
                                    } else {
                                        ((Toolbar) binding.g).setTitle(new StringBuilder().append(title)
                                                .append(" ")
                                                .append(getString(isWithdraw ?
                                                        StringIds.withdraw : StringIds.deposit)).toString());
                                    }

                                    ((Toolbar) binding.g).setNavigationIcon(DrawableIds.ic_close);
                                    ((Toolbar) binding.g).setNavigationOnClickListener(new ActionClickListener(this, 26));
                                }
                                // anyBool takes priority over everything else; otherwise method
                                // type 10 gets the card texts, and every other method looks up its
                                // texts from FundMethodType.
                                if (anyBool) {
                                    showCheckmark();
                                    showTexts(getStringOrEmpty(StringIds.iom_mobile_money_title),
                                            getStringOrEmpty(StringIds.iom_mobile_money_desc));
                                } else if (FundMethodType.typeOf(id) == 10) {
                                    showTexts(getStringOrEmpty(StringIds.za_mastercard_title),
                                            getStringOrEmpty(StringIds.za_mastercard_desc));
                                } else {

                                    List<Integer> methods;

                                    // externalId must be non-null here, and onCreate only sets it
                                    // when the "title" key is present.
                                    if (externalId.equals("110")) {
                                        showCheckmark();

                                        // For example, the title "Mobile Money" becomes
                                        // "mobile_money", which is used together with content to
                                        // pick the texts.
                                        String network = this.title.replace(" ", "_").toLowerCase();
                                        methods = FundMethodType.descriptionIds(network, content, true);
                                    } else {
                                        ((ImageView) binding.e).setVisibility(View.GONE);
                                        // Without the "110" id the image stays hidden, and the
                                        // texts come from id alone with empty content.
                                        methods = FundMethodType.descriptionIds(id, "", true);
                                    }

                                    // The list from descriptionIds must hold at least two ids: the
                                    // first is the title and the second is the description.
                                    showTexts(getStringOrEmpty(methods.get(0)),
                                            getStringOrEmpty(methods.get(1)));
                                }
                                return binding.a();
                            }
                            i = i6;
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Reached only after a failed lookup; for example, a missing tv_common_title leaves i
        // equal to i6.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_deposit_info;
    }

    // Unlike the two list fragments, which return all false, the second flag here is true.
    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, true, false, false, false};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are read only when "title" exists; otherwise the fields keep null and false,
        // and onCreateView then dereferences id, title and externalId.
        if (args != null && args.containsKey("title")) {
            this.title = args.getString("title");
            this.id = args.getString("id");
            this.anyBool = args.getBoolean("any_bool");
            this.isWithdraw = args.getBoolean("type");
            this.hideToolbar = args.getBoolean("show");
            this.externalId = args.getString("external_id");
            this.content = args.getString("content");
        }
    }
}
