package d.d.b.a.a;

/**
 * Stand-in for the ad service's ad listener (an ad service is not rebuilt): d() is its loaded
 * callback.
 */
public abstract class b {
    public void d() {
    }
}
