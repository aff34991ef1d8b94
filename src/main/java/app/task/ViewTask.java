package app.task;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

/**
 * The site settings step of connecting: runs the site settings task for the brand with this
 * task's listener.
 */
public final class ViewTask extends ChatTask {

    @Override
    public final String getTaskName() {
        return "ViewTask";
    }

    @Override
    public final void execute() {
        SiteSettingsTask task = new SiteSettingsTask(((AppContext) ChatDispatcher.getInstance().owner).accountsManager);
        task.brandId = brandId;
        task.listener = listener;
        task.execute();
    }
}
