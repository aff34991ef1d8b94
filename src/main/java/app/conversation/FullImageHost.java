package app.conversation;

/** A screen hosting the full-size image viewer: told while the viewer shows. */
public interface FullImageHost {
    void setImageShown(boolean shown);
}
