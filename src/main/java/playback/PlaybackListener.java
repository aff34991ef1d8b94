package playback;

/** Told when a voice message starts playing (with its length in milliseconds) and when it ends. */
public interface PlaybackListener {
    void onPlaybackStarted(int duration);

    void onPlaybackCompleted();
}
