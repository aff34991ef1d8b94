package androidx.appcompat.widget;

import android.view.View;

/**
 * A view binding shared by several layouts (the app's own merged binding class): it holds the
 * views of one layout in the fields j to p. Which view lands in which field depends on the
 * layout (mode); without a mode the views fill j to p in the order given. d() is the layout's
 * root.
 */
public final class s3_2 {
    public final int mode;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;

    public s3_2(Object v0, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
        this.mode = -1;
        this.j = v0;
        this.k = v1;
        this.l = v2;
        this.m = v3;
        this.n = v4;
        this.o = v5;
        this.p = v6;
    }

    public s3_2(Object v0, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, int mode) {
        this.mode = mode;
        // appointment_list_item (mode 5): root, description, image, time, title, root, flow.
        // A layout whose views take other fields adds its own assignment for its mode here.
        this.j = v0;
        this.k = v1;
        this.l = v2;
        this.m = v3;
        this.n = v4;
        this.o = v5;
        this.p = v6;
        if (mode == 9) {
            // fragment_deposit_funds: root, root, close, go-to-funds, dialog, description, title.
            this.l = v6;
            this.m = v2;
            this.n = v3;
            this.o = v4;
            this.p = v5;
        }
    }

    /**
     * Binds a payment method card (the include of the withdraw screens) the way the withdraw
     * methods list binds its rows: root, method icon, verified mark, root, amount, method name and
     * separator.
     */
    public static s3_2 b(View root) {
        return new s3_2(root, root.findViewById(com.evtario.sportpesa.casino.iom.R.id.img_method),
                root.findViewById(com.evtario.sportpesa.casino.iom.R.id.img_verified), root,
                root.findViewById(com.evtario.sportpesa.casino.iom.R.id.tv_amount),
                root.findViewById(com.evtario.sportpesa.casino.iom.R.id.tv_payment_method_name),
                root.findViewById(com.evtario.sportpesa.casino.iom.R.id.v_separator));
    }

    /** The layout's root view. */
    public final View d() {
        return (View) j;
    }
}
