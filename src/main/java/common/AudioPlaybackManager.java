package common;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import infra.ResultCallback2;

import logging.Logger;

import media.PlayableMessage;

import playback.PlaybackListener;

/**
 * Plays the conversation's voice messages, one at a time. The rows showing a recording register
 * in listeners (also reached as playbackListeners); fileCallbacks lets a row bound again while its
 * file plays take over the end-of-playback notice.
 */
public class AudioPlaybackManager {
    private static final String TAG = "AudioPlaybackManager";

    public final Registry listeners = new Registry();
    public final Registry playbackListeners = listeners;
    public final Map<String, PlaybackListener> fileCallbacks = new HashMap<>();
    public Player mediaPlayer;

    /** Plays the file at path (id names it for the callbacks); whatever played before stops. */
    public synchronized void play(String path, String id, PlaybackListener listener) {
        stop();
        final String key = id != null ? id : path;
        fileCallbacks.put(key, listener);
        final Player player = new Player(path);
        try {
            player.player.setDataSource(path);
            player.player.setOnCompletionListener(mp -> finish(player, key));
            player.player.prepare();
            player.player.start();
            mediaPlayer = player;
            listener.onPlaybackStarted(player.player.getDuration());
        } catch (Exception e) {
            Logger.instance.error(TAG, "play: cannot play " + path, e);
            player.player.release();
            finish(null, key);
        }
    }

    /** Stops the playing file; its row is told the playback ended. */
    public synchronized void stop() {
        Player player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            player.player.stop();
        } catch (IllegalStateException e) {
            Logger.instance.debug(TAG, "stop: player was not playing");
        }
        finish(player, player.path);
        for (String key : fileCallbacks.keySet().toArray(new String[0])) {
            PlaybackListener callback = fileCallbacks.remove(key);
            if (callback != null) {
                callback.onPlaybackCompleted();
            }
        }
    }

    private synchronized void finish(Player player, String key) {
        if (player != null) {
            player.player.release();
            if (mediaPlayer == player) {
                mediaPlayer = null;
            }
        }
        PlaybackListener callback = fileCallbacks.remove(key);
        if (callback != null) {
            callback.onPlaybackCompleted();
        }
    }

    /** Reads the recording's length in milliseconds in the background; the answer comes on the main thread. */
    public static void loadDuration(final String path, final ResultCallback2 callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                final Integer duration = Integer.valueOf(value);
                handler.post(() -> callback.onSuccess(duration));
            } catch (final Exception e) {
                handler.post(() -> callback.onError(e));
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing more to free.
                }
            }
        }, "voice-duration").start();
    }

    public static void fetchDuration(String path, ResultCallback2 callback) {
        loadDuration(path, callback);
    }

    /** The rows that show a recording of this player. */
    public static final class Registry {
        public final Set<PlayableMessage> rows = new LinkedHashSet<>();

        public synchronized void register(PlayableMessage row) {
            rows.add(row);
        }

        public synchronized void remove(PlayableMessage row) {
            rows.remove(row);
        }
    }

    /** The playing file and its media player. */
    public static final class Player {
        public final String path;
        public final MediaPlayer player = new MediaPlayer();

        Player(String path) {
            this.path = path;
        }

        public boolean isPlayingFile(String file) {
            return path != null && path.equals(file);
        }

        public boolean isPlaying() {
            try {
                return player.isPlaying();
            } catch (IllegalStateException e) {
                return false;
            }
        }

        public int getCurrentPosition() {
            return player.getCurrentPosition();
        }

        public int getDuration() {
            return player.getDuration();
        }
    }
}
