// Stand-in for the ads SDK's player event listener: o(event, params) receives one named event.
package app.session;

import java.util.HashMap;

public interface MediaEventListener {
    void o(String event, HashMap params);
}
