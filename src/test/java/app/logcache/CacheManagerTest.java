/*
 * Tests how CacheManager routes store and lookup to caches registered by name. It covers what
 * lookup returns for unknown keys, hits and misses, how a second reader of a miss blocks until the
 * value is stored, eviction at a size limit, disabling by config name and radius matching in
 * LocationCache. A fresh manager per test keeps caches and configs apart.
 */
package app.logcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.logcache.CacheManager.CacheConfig;
import app.logcache.CacheManager.CacheKey;
import app.logcache.CacheManager.CacheResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class CacheManagerTest {
    private final CacheManager manager = new CacheManager();

    /**
     * CacheKey takes no constructor arguments, so its public fields are filled in here; param is
     * used only by the location test.
     */
    private static CacheKey key(String name, Object param) {
        CacheKey key = new CacheKey();
        key.key = name;
        key.param = param;
        return key;
    }

    @Test
    public void storedValueIsFoundAndOtherKeysAreNotKept() {
        manager.addCache("weather", new TimedCache("weather", null));
        CacheKey key = key("/v3/weather/weatherInfo?city=北京", null);
        manager.store(key, "晴");
        CacheResult result = manager.lookup(key);
        assertTrue(result.hit);
        assertEquals("晴", result.value);

        CacheKey other = key("/v3/geocode/geo", null);
        manager.store(other, "x");
        // A key that no registered cache takes is neither kept nor answered: lookup gives null,
        // not a miss result.
        assertFalse(manager.isCached(other));
        assertNull(manager.lookup(other));
        assertTrue(manager.isCached(key));
    }

    @Test(timeout = 10000)
    public void secondFetchOfAMissWaitsForStore() throws Exception {
        TimedCache cache = new TimedCache("weather");
        manager.addCache("weather", cache);
        CacheKey key = key("weather/上海", null);
        // This first miss makes the next lookup of the same key wait, so the thread below blocks
        // until store is called.
        assertFalse(manager.lookup(key).hit);

        AtomicReference<CacheResult> waited = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Thread second = new Thread(() -> {
            waited.set(manager.lookup(key));
            done.countDown();
        });
        second.start();
        // 300 ms with no count-down shows the second lookup is blocked, not merely slow to start.
        assertFalse("waits while the first caller loads", done.await(300, TimeUnit.MILLISECONDS));
        manager.store(key, "小雨");
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The waiter sees hit false, yet it carries the value that was stored while it waited.
        assertFalse(waited.get().hit);
        assertEquals("小雨", waited.get().value);

        // the first caller's load fails and it never stores: a later fetch stops waiting
        CacheKey failed = key("weather/广州", null);
        assertFalse(manager.lookup(failed).hit);
        // Both lookups return without any store in between; a wait that never ended would trip the
        // 10 s test timeout.
        assertFalse(manager.lookup(failed).hit);
    }

    @Test
    public void oldestEntryGoesAtMaxSizeAndConfigDisablesByName() {
        TimedCache cache = new TimedCache("poi");
        manager.addCache("poi", cache);
        CacheConfig config = new CacheConfig();
        config.setMaxSize(2);
        manager.updateConfig("poi", config);
        manager.store(key("poi/1", null), 1);
        manager.store(key("poi/2", null), 2);
        manager.store(key("poi/3", null), 3);
        // With a max size of 2 and three stores, the oldest entry, poi/1, is dropped and the two
        // newest stay.
        assertFalse(cache.fetch(key("poi/1", null)).hit);
        assertTrue(cache.fetch(key("poi/2", null)).hit);
        assertTrue(cache.fetch(key("poi/3", null)).hit);

        config.setEnabled(false);
        // A config reaches only the cache with the name it is given: disabled under "other", poi
        // still answers; disabled under "poi", lookup returns null.
        manager.updateConfig("other", config);
        assertTrue(manager.lookup(key("poi/3", null)).hit);
        manager.updateConfig("poi", config);
        assertNull(manager.lookup(key("poi/3", null)));
    }

    @Test
    public void locationKeyMatchesWithinTheLookupRadius() {
        manager.addCache("regeo", new LocationCache("regeo"));
        // Stored with radius 0; the lookup key's radius decides whether a point matches.
        manager.store(key("regeo", new LocationCache.LocationKey(39.9, 116.4, 0)), "东城区");
        // 0.001 degrees of latitude is about 111 m.
        CacheResult near = manager.lookup(key("regeo", new LocationCache.LocationKey(39.901, 116.4, 150)));
        assertTrue(near.hit);
        assertEquals("东城区", near.value);
        // The same point, about 111 m away, misses with radius 50 because 111 exceeds 50, while
        // the radius of 150 above covers it.
        assertFalse(manager.lookup(key("regeo", new LocationCache.LocationKey(39.901, 116.4, 50))).hit);
    }
}
