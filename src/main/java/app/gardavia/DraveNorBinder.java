package app.gardavia;

/**
 * The presenter fields of the casino lobby page under the name the action lists build them by:
 * type 1 its lobby presenter, type 0 its chips balance presenter.
 */
public final class DraveNorBinder extends PresenterBinder {

    public DraveNorBinder(int type) {
        super(type);
    }
}
