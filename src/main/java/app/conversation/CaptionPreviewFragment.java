/*
 * Builds the screen in code from the arguments read in onCreate. The picture sits on top and takes
 * the height left over, with a caption field and the cancel and send buttons below it. Send works
 * out the file type from the URI and hands the type, the brand id (passed twice), the URI and the
 * caption text to the file sharing manager of the dispatcher's owner, then closes the same way
 * cancel does.
 */
package app.conversation;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import files.FileSharingType;

import platform.App;

/**
 * Shows the picked or taken picture (or document) before it is sent, with a caption field: send
 * uploads it with the caption into the conversation, cancel drops it. Arguments: BRAND_ID,
 * IMAGE_URI, IMAGE_ORIENTATION (degrees) and IMAGE_FROM_CAMERA.
 */
public class CaptionPreviewFragment extends Fragment {
    public String brandId;
    public String imageUri;
    public int orientation;
    public boolean fromCamera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default and imageUri stays null, yet
        // onCreateView parses imageUri, so callers must pass IMAGE_URI.
        if (args != null) {
            brandId = args.getString("BRAND_ID");
            imageUri = args.getString("IMAGE_URI");
            orientation = args.getInt("IMAGE_ORIENTATION");
            fromCamera = args.getBoolean("IMAGE_FROM_CAMERA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF000000);
        // A clickable root consumes touches, so taps on the preview do not reach the screen
        // underneath.
        root.setClickable(true);
        ImageView preview = new ImageView(inflater.getContext());
        preview.setAdjustViewBounds(true);
        preview.setImageURI(Uri.parse(imageUri));
        // IMAGE_ORIENTATION is in degrees; for example, 90 turns the preview a quarter turn
        // clockwise.
        preview.setRotation(orientation);
        // Zero height with weight 1 lets the preview take whatever height the caption field and
        // the buttons leave.
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        final EditText caption = new EditText(inflater.getContext());
        caption.setHint(R.string.lp_caption_hint);
        caption.setTextColor(0xFFFFFFFF);
        root.addView(caption);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        Button cancel = new Button(inflater.getContext());
        cancel.setText(R.string.lp_caption_cancel);
        cancel.setOnClickListener(v -> close());
        Button send = new Button(inflater.getContext());
        send.setText(R.string.lp_caption_send);
        send.setOnClickListener(v -> {
            // requireContext() throws if the fragment is no longer attached when send is tapped.
            FileSharingType type = App.getFileType(imageUri, requireContext());
            ((AppContext) ChatDispatcher.getInstance().owner).fileSharingManager.uploadFile(type, brandId, brandId, imageUri,
                    caption.getText().toString());
            close();
        });
        buttons.addView(cancel);
        buttons.addView(send);
        root.addView(buttons);
        return root;
    }

    private void close() {
        // Taps that arrive after the fragment has left its manager do nothing.
        if (isAdded()) {
            getParentFragmentManager().Z();
            // Makes the conversation screen behind this fragment important for accessibility
            // again.
            if (getParentFragment() instanceof ConversationFragment) {
                ((ConversationFragment) getParentFragment()).setAccessibilityImportant(true);
            }
        }
    }
}
