/*
 * Holds a volatile static instance slot; constructing a registry hands the config to l_2.h.
 */
package app.session2;

import java.util.concurrent.ConcurrentHashMap;

import m5.l_2;

import s4.h_2;

public final class SessionRegistry implements d8.a_2 {
    public static volatile SessionRegistry instance;

    public SessionRegistry(h_2 config) {
        l_2.h(config);
        new ConcurrentHashMap<>();
    }
}
