// Stand-in for the push vendor SDK's message inbox screen (a web page from the push service).
package ie.nordavex.extremepush.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.payment.CallbackWebViewClient;
import prefs.Encryptor;

/**
 * Shows the inbox page of the push service for this install; the page's inbox:// links (close, an
 * entry's action, the subscription) go to the app's client (CallbackWebViewClient for the inbox).
 * When an entry is opened, its id
 * (k), url (l), deeplink (m), in-app content (n), button (o), open code (p) and payload (q) are
 * put into the result intent s and the screen closes through a().
 */
public class InboxActivity extends Activity {
    /** Whether an inbox screen is open. */
    public static boolean r;
    /** The result intent of the open inbox screen. */
    public static Intent s;

    public WebView b;
    /** Device parameters passed to the inbox page (JSON). */
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public Integer p;
    public String q;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r = true;
        s = new Intent();
        j = "{\"device_id\":\"" + Encryptor.getDeviceId(this) + "\"}";
        b = new WebView(this);
        b.setWebViewClient(new CallbackWebViewClient(this));
        setContentView(b);
        String server = Encryptor.getServerUrl(this);
        if (server != null && !server.isEmpty()) {
            b.loadUrl(server + "/push/inbox?device_id=" + Encryptor.getDeviceId(this));
        }
    }

    /** Closes the inbox screen. */
    public static void a(InboxActivity activity) {
        r = false;
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        r = false;
        super.onDestroy();
    }
}
