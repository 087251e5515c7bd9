/*
 * Marker interface with no members, implemented by FileCache next to CacheOwner.
 */
package app.vungle.cache;

public interface Cache {

}
