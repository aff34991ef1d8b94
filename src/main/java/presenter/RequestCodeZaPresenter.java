package presenter;

/** South Africa's request-code dialog presenter: session.events.RequestCodePresenter (ID and phone number). */
public class RequestCodeZaPresenter extends session.events.RequestCodePresenter {
}
