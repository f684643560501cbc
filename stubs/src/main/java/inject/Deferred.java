// Stand-in for the Firebase SDK's Deferred (not served under this name): a value that may arrive
// later. whenAvailable runs its handler at once when the value is there, else when it arrives.
package inject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class Deferred<T> {

    public interface Handler<T> {
        void handle(Supplier<T> provider);
    }

    private final List<Handler<T>> waiting = new ArrayList<>();
    private T value;

    public void whenAvailable(Handler<T> handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.handle(this::get);
    }

    /** Makes the value available and runs the handlers that waited for it. */
    public void provide(T value) {
        List<Handler<T>> ready;
        synchronized (this) {
            this.value = value;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        ready.forEach(handler -> handler.handle(this::get));
    }

    private synchronized T get() {
        return value;
    }
}
