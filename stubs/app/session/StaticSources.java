// Stand-in for the session library's static provider holder; the profile loader's source is not
// provided here (null), and the factory that takes it does not read it.
package app.session;

public final class StaticSources {
    public static Object profileLoaderSource;
}
