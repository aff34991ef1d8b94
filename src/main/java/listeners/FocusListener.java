package listeners;

public class FocusListener {
}
