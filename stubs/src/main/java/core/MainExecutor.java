// Stand-in for the Firebase SDK's main-thread executor interface (not served under this name).
package core;

public interface MainExecutor {

    void execute(Runnable command);

    void drain();
}
