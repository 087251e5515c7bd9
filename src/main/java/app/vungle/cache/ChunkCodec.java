/*
 * Groups a generic chunk decoder contract with an empty tag interface.
 */
package app.vungle.cache;

public interface ChunkCodec {

    interface ChunkDecoder<T> {
        T decode(int chunkSize, int size, byte[] data);
    }

    interface ChunkTag {

    }
}
