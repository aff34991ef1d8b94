package bindings;

import android.view.LayoutInflater;
import android.view.View;

import com.evtario.sportpesa.casino.iom.R;

import views.ViewFinder;

/**
 * The view binding shared by several small layouts (the avatar include, a radio row, a message
 * with a button or a balance, the fund methods list). A layout's views sit in the first slots
 * under the names its screen reads: kind 24 a terms row (radioButton, label), 26 a payment
 * buttons row, 27 a message with an upload button, 29 a balance with a description; bind() finds
 * every named view of the layout it is given by id (views the layout lacks stay null).
 */
public class AvatarBinding {
    public int kind;
    public View root;

    // second slot
    public Object balance;
    public Object uploadButton;
    public Object firstButton;
    // third slot
    public Object radioButton;
    public Object secondButton;
    // fourth slot
    public Object description;
    public Object label;

    // found by bind()
    public Object toolbar;
    public Object recyclerView;
    public Object imgAvatar;
    public Object tvCreateEditAvatar;
    public Object avatarLayout;
    public Object avatarContainer;
    public Object avatarImage;
    public Object avatarLabel;

    // a funds list divider: its title and the net deposit info icon and text; a payment buttons
    // row: its deposit and withdraw buttons
    public Object title;
    public Object primary;
    public Object secondary;

    /** Request headers, when the binding carries a download's request (the file download task). */
    public Object headers;

    public AvatarBinding(View root, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 24:
                // a terms row: the row, its radio button and its title
                this.radioButton = third;
                this.label = fourth;
                break;
            case 26:
                this.firstButton = second;
                this.secondButton = third;
                this.primary = second;
                this.secondary = third;
                break;
            case 27:
                this.uploadButton = second;
                this.description = fourth;
                break;
            default:
                this.balance = second;
                this.description = fourth;
                break;
        }
    }

    public View getRoot() {
        return root;
    }

    /** Binds the views of the layout rooted at root, by their ids. */
    public static AvatarBinding bind(View root) {
        AvatarBinding b = new AvatarBinding(root, null, null, null, 0);
        b.toolbar = ViewFinder.findChildViewById(root, R.id.toolbar);
        b.recyclerView = ViewFinder.findChildViewById(root, R.id.recycler_view);
        b.description = ViewFinder.findChildViewById(root, R.id.description);
        b.label = ViewFinder.findChildViewById(root, R.id.label);
        b.radioButton = ViewFinder.findChildViewById(root, R.id.radio_button);
        b.uploadButton = ViewFinder.findChildViewById(root, R.id.upload_button);
        View balanceView = ViewFinder.findChildViewById(root, R.id.balance);
        b.balance = balanceView == null ? null : app.binding.BalanceBinding.bind(balanceView);
        b.imgAvatar = ViewFinder.findChildViewById(root, R.id.img_avatar);
        b.tvCreateEditAvatar = ViewFinder.findChildViewById(root, R.id.tv_create_edit_avatar);
        b.avatarLayout = ViewFinder.findChildViewById(root, R.id.ll_avatar);
        if (b.avatarLayout == null && b.imgAvatar != null && root instanceof android.widget.LinearLayout) {
            // An <include> with its own id renames the avatar layout's root (ll_avatar): the root is it.
            b.avatarLayout = root;
        }
        b.avatarContainer = ViewFinder.findChildViewById(root, R.id.avatar_container);
        b.avatarImage = ViewFinder.findChildViewById(root, R.id.avatar_image);
        b.avatarLabel = ViewFinder.findChildViewById(root, R.id.avatar_label);
        b.title = ViewFinder.findChildViewById(root, R.id.tv_title);
        b.primary = ViewFinder.findChildViewById(root, R.id.img_net_deposit);
        b.secondary = ViewFinder.findChildViewById(root, R.id.tv_net_deposit);
        return b;
    }

    /** Inflates the fund methods list (a toolbar over a list) and binds it. */
    public static AvatarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_funds_list, null, false));
    }
}
