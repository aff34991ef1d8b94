package playback;

import common.AudioPlaybackManager;

/** The voice message player as the voice rows name it (the conversation's one player). */
public class VoicePlayer extends AudioPlaybackManager {
}
