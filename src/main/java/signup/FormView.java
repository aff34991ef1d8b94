package signup;

import mvp.MessageView;

/** A registration form whose data the server checks before the next step opens. */
public interface FormView extends MessageView {
    /** The data was accepted: the next step opens with it. */
    void showNextStep(Object formData);
}
