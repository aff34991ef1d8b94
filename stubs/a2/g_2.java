// Stand-in for Moxy's MvpView (a2.g_2 under its obfuscated name): the root marker of every view.
package a2;

/** The root marker every MVP view type extends; view commands are applied to it. */
public interface g_2 {
}
