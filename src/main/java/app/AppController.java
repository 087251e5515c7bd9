package app;

/** The ad SDK's controller; its caller hands in the AppLifecycle that AppInitJob starts. */
public final class AppController {
    private AppController() {
    }

    public interface AppLifecycle {
        void initialize();
    }
}
