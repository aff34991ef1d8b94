package app.rega;

/** The start-playing screen's presenter (presentation.StartPlayingPresenter) under the name the presenter binder uses. */
public class StartPlayingPresenter extends presentation.StartPlayingPresenter {
}
