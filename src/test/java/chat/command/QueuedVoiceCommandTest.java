/*
 * Records voice notes through the conversation screen's voice button. The record helper grants the
 * microphone permission, presses the button, writes known bytes to the recorder's output file, and
 * releases the button 800 ms after the press. One test finds those exact bytes in the chat
 * service's stored files. The other plays the same kind of non-audio recording and expects the
 * play button's description to stay on play.
 */
package chat.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.conversation.ChatScreen;
import chat.ams.view.VoiceMessageViewHolder;
import chatres.ChatStringRes;
import testing.LiveChat;
import testing.StandIns;

/**
 * A voice note from the conversation screen: holding the voice button records (with the
 * microphone permission held), releasing it uploads the recording to the chat service's file
 * storage.
 */
@RunWith(RobolectricTestRunner.class)
public class QueuedVoiceCommandTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void holdingTheVoiceButtonSendsTheRecording() throws Exception {
        ChatScreen live = ChatScreen.open();
        // nanoTime makes the bytes unique, so the lookup at the service cannot match a file from
        // another test.
        byte[] voice = ("voice-" + System.nanoTime()).getBytes();
        record(live, voice);

        // Matches on content rather than on a file name, checking every stored file until one is
        // equal to the written bytes.
        assertTrue("the voice note reaches the file storage", live.waitFor(
                () -> live.chat.files.values().stream().anyMatch(bytes -> Arrays.equals(bytes, voice)), 15000));
    }

    @Test
    public void playingARecordingThatCannotBePlayedKeepsThePlayButton() throws Exception {
        ChatScreen live = ChatScreen.open();
        // Not a playable recording: the player can't prepare it.
        record(live, ("voice-" + System.nanoTime()).getBytes());
        VoiceMessageViewHolder[] row = new VoiceMessageViewHolder[1];
        // The row is kept in an array, so its play button can be clicked after the wait.
        assertTrue("the voice note shows", live.waitFor(() -> (row[0] = live.row(VoiceMessageViewHolder.class, null)) != null, 15000));

        row[0].playPauseButton.performClick();
        // The condition never holds, so this only waits up to 300 ms for the player to fail before
        // the description is read.
        live.waitFor(() -> false, 300);
        // The button still describes play, so the failed preparation did not leave it in a playing
        // state.
        assertEquals(live.activity.getString(ChatStringRes.lp_accessibility_audio_play_button),
                row[0].playPauseButton.getContentDescription());
    }

    /** Holds the voice button while the microphone writes these bytes, then lets go. */
    private static void record(ChatScreen live, byte[] voice) throws Exception {
        // The permission is granted before the touch, because the button is pressed right after
        // this.
        shadowOf(live.activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        long now = SystemClock.uptimeMillis();
        live.fragment.enterMessageView.voiceButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue("recording", live.fragment.enterMessageView.v());
        // Reads the view's private recorder field by reflection, so its shadow can give the file
        // path it writes to.
        MediaRecorder recorder = ReflectionHelpers.getField(live.fragment.enterMessageView, "recorder");
        String output = shadowOf(recorder).getOutputPath();
        assertNotNull(output);
        // The recorder writes nothing under Robolectric, so the test writes the file itself. The
        // upload after release sends these bytes.
        Files.write(new File(output).toPath(), voice);
        // The release has the same down time as the press and an event time 800 ms later, so the
        // hold lasts 800 ms.
        live.fragment.enterMessageView.voiceButton.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
