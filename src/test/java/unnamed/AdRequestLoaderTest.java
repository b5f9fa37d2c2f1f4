/*
 * Tests AdRequestLoader over a DefaultRequestSource configured with {format=banner} and a direct
 * executor, so work handed to it runs inline. LoaderFlags.CACHE_KEY_ENABLED decides whether a
 * cache key is computed first. It is reset after each test because it is shared. load wraps the
 * request in LoadParams, passes the callback and blocks on the future. requestOf unwraps the
 * request held by the result's AdComponent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestLoaderTest {
    private final List<PreloadResult> delivered = new ArrayList<>();
    private final DefaultRequestSource source = new DefaultRequestSource(new RequestConfig(Map.of("format", "banner")));
    private final AdRequestLoader<AdComponent<BaseAd>, BaseAd> loader = new AdRequestLoader<>(source, MoreExecutors.directExecutor());

    @After
    public void resetFlag() {
        LoaderFlags.CACHE_KEY_ENABLED.set(false);
    }

    private PreloadResult load(Object request, LoadCallback callback) throws Exception {
        return (PreloadResult) loader.loadAd(new LoadParams(request), callback).get();
    }

    private static Object requestOf(PreloadResult result) {
        return ((AdComponent<?>) result.request()).request;
    }

    @Test
    public void cachedResultOrOneBuiltWithTheCreatedRequest() throws Exception {
        // With the flag on, a result stored in source.cache under "unit1" comes back as the same
        // object.
        PreloadResult cached = new PreloadResult("key", "request", null);
        source.cache.put("unit1", cached);
        LoaderFlags.CACHE_KEY_ENABLED.set(true);
        assertSame(cached, load("unit1", delivered::add));

        LoaderFlags.CACHE_KEY_ENABLED.set(false);
        // With the flag off a new result is built: it has no key and wraps the request "unit2".
        PreloadResult built = load("unit2", delivered::add);
        assertNull(built.cacheKey());
        assertEquals("unit2", requestOf(built));
        // Stored: the next load of the request gets it at once.
        assertSame(built, load("unit2", delivered::add));
        // The callback receives every result, the repeated cached one included: three deliveries.
        assertEquals(List.of(cached, built, built), delivered);
    }

    @Test
    public void cacheKeyFlagComputesTheKeyFirst() throws Exception {
        LoaderFlags.CACHE_KEY_ENABLED.set(true);
        PreloadResult result = load("unit1", delivered::add);
        // The key is the request, "?", and the config map: "unit1" + "?" + "{format=banner}".
        assertEquals("unit1?{format=banner}", result.cacheKey());
        assertEquals("unit1", requestOf(result));
        assertEquals(List.of(result), delivered);
    }

    @Test
    public void failedKeyLookupKeepsTheRequestAndOtherErrorsFailTheLoad() throws Exception {
        LoaderFlags.CACHE_KEY_ENABLED.set(true);
        // A null request makes the key lookup fail. The result keeps an AdComponent request,
        // carries an InternalAdException and is still returned.
        PreloadResult noKey = load(null, delivered::add);
        assertNull(noKey.cacheKey());
        assertTrue(noKey.request() instanceof AdComponent);
        assertTrue(noKey.error() instanceof InternalAdException);

        IllegalStateException error = new IllegalStateException();
        // A throwing callback yields a result with no request and the thrown exception itself as
        // its error.
        PreloadResult failed = load("unit1", result -> {
            throw error;
        });
        assertNull(failed.request());
        assertSame(error, failed.error());
    }
}
