package ad.tracker;

/**
 * Placeholder type passed to the constructors of {@link ChildViewIterable}.
 */
public class Marker {}
