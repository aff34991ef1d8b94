package app.gardavia;

import app.adapter.ItemAdapter;

/** The casino bet history screen as its list adapter sees it. */
public interface DraveNorCasinoView extends CasinoPresenter {

    ItemAdapter getAdapter();

    void loadNextPage();

    void refreshData();
}
