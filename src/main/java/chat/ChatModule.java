package chat;

import android.content.Context;

import d3.AppModule;

/** The messaging module of the service graph (app.di2.ServiceGraph). */
public class ChatModule extends AppModule {
    public ChatModule(Context context) {
        super(context);
    }
}
