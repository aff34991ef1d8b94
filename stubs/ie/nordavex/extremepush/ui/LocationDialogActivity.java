// Stand-in for the push vendor SDK's "turn location on" prompt.
package ie.nordavex.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import prefs.Encryptor;

/**
 * Asks the user to turn location on. "Don't ask again" turns the prompt off; OK closes it.
 */
public class LocationDialogActivity extends Activity {
    public CheckBox dontAskAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("Please turn on location so this app can detect nearby places.");
        dontAskAgain = new CheckBox(this);
        dontAskAgain.setText("Don't ask again");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Encryptor.setLocationPromptEnabled(this, !dontAskAgain.isChecked());
            finish();
        });
        layout.addView(message);
        layout.addView(dontAskAgain);
        layout.addView(ok);
        setContentView(layout);
    }
}
