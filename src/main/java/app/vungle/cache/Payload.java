/*
 * Contract for cached entries, which expose an id and their raw bytes.
 */
package app.vungle.cache;

public interface Payload {

    byte[] getBytes();

    String getId();
}
