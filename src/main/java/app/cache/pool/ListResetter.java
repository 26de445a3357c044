package app.cache.pool;

import java.util.List;

/**
 * Empties a list when it is released to FactoryPools.listPool.
 */
public class ListResetter<T> implements FactoryPools.Resetter<List<T>> {
    @Override
    public void reset(List<T> list) {
        list.clear();
    }
}
