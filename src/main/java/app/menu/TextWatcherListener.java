package app.menu;

import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;

/** Told when a row of the signed-in user's menu is tapped. */
public interface TextWatcherListener {

    void onLoggedMenuItemClick(LoggedMenuItem item);
}
