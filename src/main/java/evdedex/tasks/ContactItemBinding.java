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
 * the terms dialog: its buttons and web view. Kind 20 carries the messaging start parameters.
 */
public final class ContactItemBinding {
    public final int kind;
    public final View root;

    public View titleView;
    public View title;
    public View iconView;
    public View actionIconView;
    public View statusIcon;

    // the "no pending withdraw" row of the funds lists (inc_not_available): message, subtitle,
    // icon and the row itself
    public View message;
    public View subtitle;
    public View icon;
    public View container;

    public View cancelButton;
    public View okButton;
    public View webView;

    // the messaging start parameters (kind 20): the brand, the host app's id, the monitoring
    // settings and the host's callback
    public String brandId;
    public String appId;
    public monitoring.MonitoringRequest monitoring;
    public Object callback;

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
        binding.message = view.findViewById(R.id.tv_err_title);
        binding.subtitle = view.findViewById(R.id.tv_err_desc);
        binding.icon = view.findViewById(R.id.img_icon);
        binding.container = view;
        return binding;
    }

    /**
     * The parameters the messaging starts with (kind 20).
     */
    public ContactItemBinding(String brandId, String appId, monitoring.MonitoringRequest monitoring, Object callback) {
        this.root = null;
        this.kind = 20;
        this.brandId = brandId;
        this.appId = appId;
        this.monitoring = monitoring;
        this.callback = callback;
    }

    /**
     * The domain lookup's entries ({service, baseURI}) as a map from service name to domain.
     */
    public static java.util.HashMap parseDomains(ContactItemBinding request, org.json.JSONArray entries) throws org.json.JSONException {
        java.util.HashMap<String, String> domains = new java.util.HashMap<>();
        for (int i = 0; i < entries.length(); i++) {
            org.json.JSONObject entry = entries.getJSONObject(i);
            domains.put(entry.getString("service"), entry.getString("baseURI"));
        }
        logging.Logger.instance.debug("CSDSRequest", "Domains of brand " + request.brandId + ": " + domains.keySet());
        return domains;
    }

    public ContactItemBinding(FrameLayout frame, Button cancelButton, View okButton, FrameLayout root, WebView webView, int kind) {
        this.root = root;
        this.kind = kind;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.webView = webView;
    }

    /**
     * The empty/error view of the casino bet history (kind 10, v_not_available): its icon,
     * description, title and divider.
     */
    public ContactItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView icon,
            android.widget.TextView subtitle, android.widget.TextView message, View divider, int kind) {
        this.root = root;
        this.kind = kind;
        this.container = root;
        this.icon = icon;
        this.iconView = icon;
        this.subtitle = subtitle;
        this.message = message;
        this.title = message;
        this.titleView = message;
    }
}
