package media;

/** A voice message row that shows whether its recording is playing. */
public interface PlayableMessage {
    void setPlayingState(boolean playing);

    void stopPlaying();
}
