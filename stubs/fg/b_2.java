// Stand-in for Moxy's MvpPresenter under its obfuscated name (fg.b_2): the root type of the app's
// presenters (mvp.BasePresenter extends it), the type the obfuscated presenter fields (b2.a_2)
// create and bind.
package fg;

public abstract class b_2 {
}
