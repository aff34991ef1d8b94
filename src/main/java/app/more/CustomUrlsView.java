package app.more;

import com.evtario.sportpesa.commonmodule.data.models.app_config.CustomUrl;

import java.util.List;

import mvp.MessageView;

/**
 * The custom links screen as its presenter drives it.
 */
public interface CustomUrlsView extends MessageView {
    void showLinks(List<CustomUrl> links);
}
