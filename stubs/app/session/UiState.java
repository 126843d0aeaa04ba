// Stand-in for the session library's UI state: a plain value of the session graph; it carries no
// data.
package app.session;

public final class UiState {
}
