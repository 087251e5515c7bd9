package app.vungle.cache;

import java.util.List;

/** A store that can load all its entries of one type. */
public interface CacheOwner {
    <T extends Payload> List<T> loadAll(Class<T> type);
}
