package app.adapter;

import adapters.BaseListAdapter;

/** A list adapter as the paged list screens hand it to their list (see DraveNorFragment.getAdapter). */
public abstract class ItemAdapter extends BaseListAdapter {
}
