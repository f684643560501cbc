// Stand-in for the Firebase SDK's Task (not served under this name): completed once by whoever
// hands it in; each listener is called once the task completes, at once when it already has.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Task<T> {

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> addOnSuccessListener(Consumer<T> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                listener.accept(result);
            }
        });
    }

    public Task<T> addOnFailureListener(Consumer<Exception> listener) {
        return whenComplete(() -> {
            if (exception != null) {
                listener.accept(exception);
            }
        });
    }

    public void setResult(T result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private Task<T> whenComplete(Runnable call) {
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    private void complete(T result, Exception exception) {
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
        }
        pending.forEach(Runnable::run);
        pending.clear();
    }
}
