package avatar;

/** The size of the avatar drawn in the app bar, in pixels. */
public final class AvatarDefaults {

    public static int size = 96;

    private AvatarDefaults() {
    }
}
