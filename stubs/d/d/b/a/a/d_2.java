package d.d.b.a.a;

/**
 * Stand-in for the ad service's ad request (an ad service is not rebuilt): it carries nothing.
 */
public class d_2 {
}
