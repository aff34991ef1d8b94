// Stand-in for androidx.appcompat (AppCompatActivity: the app's base activity type).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** A fragment-hosting activity; the AppCompat theming of the real class is not needed here. */
public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }
}
