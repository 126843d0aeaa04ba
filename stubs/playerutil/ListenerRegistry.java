// Stand-in for the media player library's listener set: the registered listeners, each in a holder.
package playerutil;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry<T> {
    public final CopyOnWriteArraySet<Holder<T>> listeners = new CopyOnWriteArraySet<>();

    public static final class Holder<T> {
        public final T listener;

        public Holder(T listener) {
            this.listener = listener;
        }
    }
}
