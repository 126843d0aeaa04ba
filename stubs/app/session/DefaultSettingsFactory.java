// Stand-in for the session library's provider of the default settings: one shared factory whose
// get() builds a new plain DefaultSettings.
package app.session;

public final class DefaultSettingsFactory implements InstanceSource {
    public static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

    @Override
    public Object get() {
        return new DefaultSettings();
    }
}
