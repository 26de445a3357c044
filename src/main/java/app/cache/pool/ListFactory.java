package app.cache.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the empty lists that FactoryPools.listPool hands out.
 */
public class ListFactory<T> implements FactoryPools.Factory<List<T>> {
    @Override
    public List<T> create() {
        return new ArrayList<>();
    }
}
