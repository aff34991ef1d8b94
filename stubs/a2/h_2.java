// Stand-in for Moxy's PresenterBinder under its obfuscated name (a2.h_2): a() lists the presenter
// fields (mvp.FieldBinding) of one screen class; as an app.bootstrap.EntryProvider it is what the
// app's registries (ServiceRegistry.viewBinders) hold and FragmentLifecycleDelegate reads.
package a2;

import java.util.List;

public abstract class h_2 extends app.bootstrap.EntryProvider {

    public abstract List a();

    @Override
    public List getEntries() {
        return a();
    }
}
