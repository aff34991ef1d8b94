package app.di;

public class AppComponent {
}
