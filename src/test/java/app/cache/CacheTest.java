/*
 * Robolectric unit tests for four cache helpers. They cover ObjectKey equality and its disk-key
 * digest, FactoryPools with a factory and a resetter, CachingArrayMap dropping its cached hash on
 * each change, and LimitedInputStream bounded by mark until reset.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import app.cache.key.ObjectKey;
import app.cache.pool.FactoryPools;
import app.cache.pool.PoolState;
import app.cache.support.CachingArrayMap;
import app.cache.support.LimitedInputStream;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @Test
    public void objectKeysOfEqualObjectsAreEqualAndDigestTheObjectsText() throws Exception {
        ObjectKey key = new ObjectKey(12);
        assertEquals(new ObjectKey(12), key);
        assertEquals(new ObjectKey(12).hashCode(), key.hashCode());
        // An Integer key and a String key with the same text are not equal. Yet the digest below
        // shows the Integer is digested as its text, the UTF-8 bytes of 12.
        assertNotEquals(new ObjectKey("12"), key);

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("12".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }

    static class Item implements FactoryPools.Poolable {
        final PoolState.DefaultPoolState state = new PoolState.DefaultPoolState();
        int uses;

        @Override
        public PoolState getState() {
            return state;
        }
    }

    @Test
    public void poolCreatesWhenEmptyMarksUseAndResetsOnRelease() {
        // A one-slot array lets the lambda count creations, since a captured local must be
        // effectively final.
        int[] created = {0};
        Pools.Pool<Item> pool = FactoryPools.wrap(new Pools.SimplePool<>(2), () -> {
            created[0]++;
            return new Item();
        }, item -> item.uses = 0);
        Item item = pool.acquire();
        item.uses = 3;
        assertFalse(item.state.released);
        // Releasing marks the item released and runs the resetter, so uses drops from 3 to 0.
        assertTrue(pool.release(item));
        assertTrue(item.state.released);
        assertEquals(0, item.uses);
        assertSame(item, pool.acquire());
        assertFalse(item.state.released);
        assertEquals(1, created[0]);
        // The pool is empty again, so the factory runs and created reaches 2.
        pool.acquire();
        assertEquals(2, created[0]);

        Pools.Pool<List<String>> lists = FactoryPools.listPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        assertSame(list, lists.acquire());
        // listPool clears a list on release, so the same list comes back empty.
        assertTrue(list.isEmpty());
    }

    @Test
    public void everyChangeDropsTheCachedHash() {
        CachingArrayMap<String, Integer> map = new CachingArrayMap<>();
        map.put("a", 1);
        SimpleArrayMap<String, Integer> more = new SimpleArrayMap<>();
        more.put("c", 3);
        Runnable[] changes = {() -> map.put("b", 2), () -> map.putAll(more), () -> map.setValueAt(0, 5),
                () -> map.removeAt(0), map::clear};
        for (Runnable change : changes) {
            // hashCode stores its result, so before each change the field matches it.
            assertEquals(map.hashCode(), map.cachedHashCode);
            change.run();
            // After every change the cached value is 0. The next hashCode then recomputes and
            // matches a plain SimpleArrayMap holding the same entries.
            assertEquals(0, map.cachedHashCode);
            assertEquals(new SimpleArrayMap<>(map).hashCode(), map.hashCode());
        }
    }

    @Test
    public void markLimitsReadsSkipAndAvailableUntilReset() throws Exception {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}));
        // With a limit of 3, available reports 3 even though 8 bytes remain.
        in.mark(3);
        assertEquals(3, in.available());
        byte[] buffer = new byte[8];
        assertEquals(2, in.read(buffer, 0, 2));
        // Reading two bytes leaves one within the limit, so skip(5) skips only 1 and later reads
        // give -1.
        assertEquals(1, in.skip(5));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 8));
        assertEquals(0, in.skip(1));
        assertEquals(0, in.available());

        // reset rewinds to the mark and lifts the limit, so all 8 bytes can be read again, the
        // last being 8.
        in.reset();
        assertEquals(8, in.available());
        assertEquals(8, in.read(buffer, 0, 8));
        assertEquals(8, buffer[7]);
    }
}
