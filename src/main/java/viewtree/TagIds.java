package viewtree;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the tag id under which a view tree keeps its view-model store owner. */
public final class TagIds {

    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

    private TagIds() {
    }
}
