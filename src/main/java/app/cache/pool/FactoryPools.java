/*
 * Builds object pools that create a fresh instance when the backing pool is empty and run a
 * Resetter on each instance as it comes back. FactoryPool stores objects in an androidx pool and
 * fills gaps with a Factory. For Poolable instances it also sets a released flag in their state:
 * cleared on acquire and set on release.
 */
package app.cache.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.List;

public final class FactoryPools {
    /**
     * Shared resetter that leaves instances untouched; pool() casts it to any element type.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    /**
     * Poolable instances must return a PoolState.DefaultPoolState from getState, or acquire and
     * release throw ClassCastException.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // Creation is logged only when verbose logging is on for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // Mark the instance as in use.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getState()).released = false;
            }
            return instance;
        }

        @Override
        public boolean release(T instance) {
            // Mark the instance as handed back to the pool.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getState()).released = true;
            }
            // Resetting runs after the released flag is set and before the instance goes back into
            // storage.
            this.resetter.reset(instance);
            // The flag returned is the backing pool's; the instance is reset and marked released
            // even when that pool refuses it.
            return this.pool.release(instance);
        }
    }

    public interface Poolable {
        PoolState getState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T extends Poolable> Pools.Pool<T> pool(int size, Factory<T> factory) {
        return wrap(new Pools.SynchronizedPool(size), factory, (Resetter<T>) (Resetter) NO_OP_RESETTER);
    }

    public static <T> Pools.Pool<List<T>> listPool() {
        // Keeps at most 20 spare lists; SynchronizedPool lets several threads share it.
        return wrap(new Pools.SynchronizedPool(20), new ListFactory(), new ListResetter());
    }

    public static <T> Pools.Pool<T> wrap(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }
}
