/*
 * An ArrayMap that remembers its hash code and drops the cached value on every overridden
 * mutation, so repeated hashing of an unchanged map costs one pass.
 */
package app.cache.support;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachingArrayMap<K, V> extends ArrayMap<K, V> {
    // Cached hash code; 0 means it has to be computed again.
    public int cachedHashCode;

    @Override
    public V setValueAt(int index, V value) {
        this.cachedHashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public V removeAt(int index) {
        this.cachedHashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not computed", so a map whose true hash is 0, such as an empty one, is
        // rehashed on each call; the answer stays correct.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public V put(K key, V value) {
        this.cachedHashCode = 0;
        return super.put(key, value);
    }
}
