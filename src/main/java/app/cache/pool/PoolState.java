package app.cache.pool;

/**
 * Whether a pooled instance is handed out or back in its pool.
 */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        public boolean released;
    }
}
