package evdedex.tasks;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.evtario.sportpesa.casino.iom.R;

/**
 * View bindings of several small layouts under one class (obfuscated name kept). bind(View) binds
 * a titled row: its title (tv_title, also titleView), icon (img_icon), action icon (img_arrow) and
 * optional status icon (img_status); views a layout lacks stay null. The kind 8 constructor binds
 * the terms dialog: its buttons and web view.
 */
public final class ContactItemBinding {
    public final int kind;
    public final View root;

    public View titleView;
    public View title;
    public View iconView;
    public View actionIconView;
    public View statusIcon;

    public View cancelButton;
    public View okButton;
    public View webView;

    private ContactItemBinding(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    public static ContactItemBinding bind(View view) {
        ContactItemBinding binding = new ContactItemBinding(view, 0);
        binding.title = view.findViewById(R.id.tv_title);
        binding.titleView = binding.title;
        binding.iconView = view.findViewById(R.id.img_icon);
        binding.actionIconView = view.findViewById(R.id.img_arrow);
        binding.statusIcon = view.findViewById(R.id.img_status);
        return binding;
    }

    public ContactItemBinding(FrameLayout frame, Button cancelButton, Button okButton, FrameLayout root, WebView webView, int kind) {
        this.root = root;
        this.kind = kind;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.webView = webView;
    }
}
