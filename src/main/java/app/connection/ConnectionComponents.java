/*
 * Groups the objects that connection code needs, through two unrelated constructors. The first
 * stores a set of views and a variant number, putting some views into more than one field so each
 * screen reads them under its own names. The second, used by ConnectionStateMachine, builds the
 * connection tasks and wires most of them to report to a StateMachine through
 * ConnectionEventForwarder. It then groups shared task instances into four lists. Which fields
 * mean anything depends on the constructor used: the view-alias fields stay null after the second
 * constructor, and getContainer works only after the first.
 */
package app.connection;

import ams.core.ConnectionAccess;
import app.chat2.ConnectionSettings;
import app.task.AccDnConnectorsTask;
import app.task.ChatTask;
import app.task.ConnectTask;
import app.task.GatewayTask;
import app.task.LookupTask;
import app.task.LptagTask;
import app.task.OpenSocketTask;
import app.task.SessionTask;
import app.task.SiteSettingsTask;
import app.task.ViewTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import statemachine.StateMachine;
import infra.InfraManager;

import java.util.ArrayList;
import java.util.List;

// Shared holder: the first constructor keeps a set of views, the second builds the connection tasks.
public final class ConnectionComponents {

    /**
     * Holds the container view after the first constructor and the ConnectTask after the second,
     * so its runtime type depends on which constructor ran.
     */
    public final Object connectCommand;
    public final Object lptagCommand;
    public final Object gatewayCommand1;
    public final Object siteSettingsCommand;
    public final Object authCommand;
    public final Object lookupCommand;
    public final Object gatewayCommand;
    public final Object secondGatewayCommand;
    public final Object lookupCommand2;
    public final Object openSocketCommand;
    public final Object sessionCommand;
    public final Object gatewayCommand0;
    public final Object viewTaskCommand;
    public final Object viewCommand;

    /**
     * Set from the argument by the first constructor and fixed at 0 by the second.
     */
    public final int variant;

    /**
     * These four fields are not final. The second constructor fills each with an ArrayList of
     * tasks, while the first stores a passed object or a TextView in them.
     */
    public Object loginCommandList;
    public Object fullCommandList;
    public Object afterLoginCommandList;
    public Object wrapperCommandList;

    // The transactions screen (variant 6) reads some of its views under these names: the from
    // date, the filter icon, the add-funds button, the reset-filter row and the balance.
    public Object fromDateCommand;
    public Object filterCommand;
    public Object addFundsCommand;
    public Object resetFilterCommand;
    public Object balanceCommand;
    // The withdraw account check (variant 5) reads its bank name and its two buttons by these.
    public Object bankCommand;
    public Object confirmCommand;
    public Object cancelCommand;

    /**
     * Arguments are stored by position into fields whose names differ from the parameter names.
     * For example, fragment_container goes to connectCommand and connectingCommand goes to
     * fullCommandList. The loginCommandList and fullCommandList parameters go to loginCommandList
     * and wrapperCommandList.
     */
    public ConnectionComponents(
            ViewGroup fragment_container,
            View row_0,
            Object getUserData,
            View row_1,
            View row_2,
            View row_3,
            View swipeLayout,
            View tvName,
            View stateMachine,
            View tvGravity,
            View connectEvent,
            View payloadList,
            TextView init,
            TextView connectedEvent,
            TextView connectingCommand,
            TextView extraText,
            Object loginCommandList,
            Object fullCommandList,
            int variant
        ) {
        this.variant = variant;
        this.connectCommand = fragment_container;
        this.lptagCommand = row_0;
        this.gatewayCommand1 = getUserData;
        this.siteSettingsCommand = row_1;
        this.authCommand = row_2;
        this.lookupCommand = row_3;
        this.gatewayCommand = swipeLayout;
        this.secondGatewayCommand = tvName;
        this.lookupCommand2 = stateMachine;
        this.openSocketCommand = tvGravity;
        this.sessionCommand = connectEvent;
        this.gatewayCommand0 = payloadList;
        this.viewTaskCommand = init;
        this.viewCommand = connectedEvent;
        this.fullCommandList = connectingCommand;
        this.afterLoginCommandList = extraText;
        this.loginCommandList = loginCommandList;
        this.wrapperCommandList = fullCommandList;
        // These aliases reuse arguments already stored above. For example, init also sits in
        // viewTaskCommand and bankCommand, and getUserData also sits in gatewayCommand1 and
        // confirmCommand, so each of those names refers to the same object.
        this.fromDateCommand = init;
        this.filterCommand = row_1;
        this.addFundsCommand = tvGravity;
        this.resetFilterCommand = getUserData;
        this.balanceCommand = connectEvent;
        this.bankCommand = init;
        this.confirmCommand = getUserData;
        this.cancelCommand = row_0;
    }

    /**
     * Every case, and the fall-through for any other variant, returns connectCommand cast to
     * FrameLayout, so the result never depends on variant. The cast throws ClassCastException
     * unless connectCommand is a FrameLayout; after the second constructor it holds a ConnectTask,
     * so the cast fails.
     */
    public final FrameLayout getContainer() {
        switch (this.variant) {
            case 2:
                return (FrameLayout) this.connectCommand;
            case 3:
                return (FrameLayout) this.connectCommand;
            case 4:
                return (FrameLayout) this.connectCommand;
            case 5:
                return (FrameLayout) this.connectCommand;
        }
        return (FrameLayout) this.connectCommand;
    }

    /**
     * Builds each task from the SDK's sync config or its connection settings; the brand id goes
     * into ConnectTask and into the GatewayTask numbered 3.
     */
    public ConnectionComponents(StateMachine stateMachine, ConnectionAccess sdk,
                                String finalBrandId) {
        this.variant = 0;
        this.viewCommand = sdk;
        // The shared InfraManager instance supplies the app context for ConnectTask and the SDK
        // version for the first LookupTask.
        InfraManager infraManager = InfraManager.instance;
        String sdkVersion = infraManager.sdkVersion;
        // Tasks whose events drive the state machine get a ConnectionEventForwarder tagged with
        // their class's simple name. The listener field is reached through a cast to ChatTask, so
        // these task types must be ChatTask subtypes or the cast throws.
        this.connectCommand = new ConnectTask(infraManager.appContext, sdk.getSyncConfig(), finalBrandId);
        ((ChatTask) this.connectCommand).listener =
                new ConnectionEventForwarder(stateMachine, ConnectTask.class.getSimpleName());
        this.lptagCommand = new LptagTask(sdk.getSyncConfig());
        // GatewayTasks are built numbered 1, 2 and 0 from the sync config, plus 3 from the brand
        // id. Only those numbered 2 and 0 get a forwarder, and both use the tag GatewayTask, so
        // their events cannot be told apart by tag. LptagTask, SiteSettingsTask, both LookupTasks
        // and the gateways numbered 1 and 3 get no listener here.
        this.gatewayCommand1 = new GatewayTask(sdk.getSyncConfig(), 1);
        this.siteSettingsCommand = new SiteSettingsTask(sdk.getSyncConfig());
        this.authCommand = new AccDnConnectorsTask(sdk.getSyncConfig());
        ((ChatTask) this.authCommand).listener =
                new ConnectionEventForwarder(stateMachine, AccDnConnectorsTask.class.getSimpleName());
        this.lookupCommand =
                new LookupTask(sdk.getSyncConfig(), sdk.getDialogStore(), sdkVersion);
        this.gatewayCommand = new GatewayTask(sdk.getSyncConfig(), 2);
        ((ChatTask) this.gatewayCommand).listener =
                new ConnectionEventForwarder(stateMachine, GatewayTask.class.getSimpleName());
        this.secondGatewayCommand = new GatewayTask(finalBrandId, 3);
        this.sessionCommand = new SessionTask();
        ((ChatTask) this.sessionCommand).listener =
                new ConnectionEventForwarder(stateMachine, SessionTask.class.getSimpleName());
        ConnectionSettings settings;
        // Reads the connection settings once into a local, so the host app name and version come
        // from the same settings object.
        this.lookupCommand2 =
                new LookupTask(sdk.getDialogStore(), (settings = sdk.connection.settings).hostAppName, settings.hostAppVersion);
        this.openSocketCommand =
                new OpenSocketTask(sdk.getSyncConfig(), sdk.connection.settings.socketConfig);
        ((ChatTask) this.openSocketCommand).listener =
                new ConnectionEventForwarder(stateMachine, OpenSocketTask.class.getSimpleName());
        this.gatewayCommand0 = new GatewayTask(sdk.getSyncConfig(), 0);
        ((ChatTask) this.gatewayCommand0).listener =
                new ConnectionEventForwarder(stateMachine, GatewayTask.class.getSimpleName());
        this.viewTaskCommand = new ViewTask();
        ((ChatTask) this.viewTaskCommand).listener =
                new ConnectionEventForwarder(stateMachine, ViewTask.class.getSimpleName());

        // The lists hold the same task instances rather than copies, so a task's state is shared
        // wherever it appears; each ArrayList keeps the order its tasks are added.
        List stateList = new ArrayList<>();
        stateList.add(this.connectCommand);
        stateList.add(this.gatewayCommand);
        stateList.add(this.authCommand);
        stateList.add(this.viewTaskCommand);
        stateList.add(this.openSocketCommand);
        this.fullCommandList = stateList;

        // A subset of the full list, leaving out ConnectTask and AccDnConnectorsTask.
        List stateList2 = new ArrayList<>();
        stateList2.add(this.gatewayCommand);
        stateList2.add(this.viewTaskCommand);
        stateList2.add(this.openSocketCommand);
        this.afterLoginCommandList = stateList2;

        // View task first, then connect task, the reverse of their relative order in the full
        // list.
        List stateList3 = new ArrayList<>();
        stateList3.add(this.viewTaskCommand);
        stateList3.add(this.connectCommand);
        this.loginCommandList = stateList3;

        // Holds only the GatewayTask numbered 0; ConnectionStateMachine takes this list as its
        // starting stateList.
        List stateList4 = new ArrayList<>();
        stateList4.add(this.gatewayCommand0);
        this.wrapperCommandList = stateList4;
    }
}
