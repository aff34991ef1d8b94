package appointments;

import android.content.Context;

import d3.AppModule;

/**
 * The engagement module of the service graph (app.di2.ServiceGraph). As font selection criteria
 * (type 0: font files, 1: font resources) it tells ChatDispatcher how to read the candidates.
 */
public class EngagementDetailsParser extends AppModule implements typeface.SelectionCriteria {
    public final int type;

    public EngagementDetailsParser(Context context) {
        super(context);
        this.type = -1;
    }

    public EngagementDetailsParser(int type) {
        this(null, type);
    }

    public EngagementDetailsParser(Object owner, int type) {
        super(owner instanceof Context ? (Context) owner : null);
        this.type = type;
    }
}
