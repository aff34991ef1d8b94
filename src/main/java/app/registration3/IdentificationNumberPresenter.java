package app.registration3;

/** The ID number step's presenter (IdentificationPresenter) under the name the presenter binder uses. */
public class IdentificationNumberPresenter extends IdentificationPresenter {
}
