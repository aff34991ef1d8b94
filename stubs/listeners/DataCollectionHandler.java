// Stand-in for Firebase Analytics (the handler of the "data collection default changed" event).
package listeners;

import analytics.AnalyticsBridge;

import java.util.function.Consumer;

/** Passes a data-collection switch (a Boolean event) on to the analytics connector's SDK. */
public final class DataCollectionHandler implements Consumer<Object> {
    public static final DataCollectionHandler INSTANCE = new DataCollectionHandler();

    @Override
    public void accept(Object event) {
        AnalyticsBridge bridge = AnalyticsBridge.instance;
        if (event instanceof Boolean && bridge != null) {
            bridge.sdk.setDataCollectionEnabled((Boolean) event);
        }
    }
}
