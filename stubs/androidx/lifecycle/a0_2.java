// Stand-in for androidx.lifecycle (a0_2: a MutableLiveData made for one kind of value).
package androidx.lifecycle;

/** A live value holder; kind tells which kind of value its maker keeps in it. */
public class a0_2 extends MutableLiveData<Object> {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }
}
