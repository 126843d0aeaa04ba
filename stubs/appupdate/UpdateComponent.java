// Stand-in for the app store library's component: its provider always gives the one update manager.
package appupdate;

import java.util.function.Supplier;

public final class UpdateComponent {
    public final Supplier<UpdateManager> managerProvider;

    public UpdateComponent(ContextModule contextModule) {
        UpdateManager manager = new UpdateManager(contextModule.context);
        this.managerProvider = () -> manager;
    }
}
