// Stand-in for the ad SDK's internal ad loading: requests, their tasks, results and handlers.
package unnamed;

import com.google.common.base.Function;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

interface AdLoadStrategy {
    FutureResult loadAd(LoadParams params, LoadCallback callback);

    Object getSpec();
}

interface BaseAd {
}

interface LoadCallback {
    void onLoaded(PreloadResult result);
}

/** Where requests come from; keeps each request's last result. */
class RequestSource {
    public final Map<Object, PreloadResult> cache = new HashMap<>();
}

final class DefaultRequestSource extends RequestSource {
    public final RequestConfig config;

    DefaultRequestSource(RequestConfig config) {
        this.config = config;
    }
}

final class RequestConfig {
    public final Map<String, String> parameters;

    RequestConfig(Map<String, String> parameters) {
        this.parameters = parameters;
    }
}

final class LoadParams {
    public final Object request;

    LoadParams(Object request) {
        this.request = request;
    }
}

/** A load's outcome: cache key and error are null when there is none. */
record PreloadResult(Object cacheKey, Object request, Throwable error) {
}

final class LoaderFlags {
    public static final AtomicReference<Boolean> CACHE_KEY_ENABLED = new AtomicReference<>(false);
}

/** One load of a request; starts with the source's result for it, if any. */
final class RequestTask<T> {
    public final RequestSource source;
    public final T request;
    public final Executor executor;
    public final AdComponent.Factory componentFactory;
    public PreloadResult cachedResult;

    RequestTask(RequestSource source, T request, LoadCallback callback, Executor executor) {
        this.source = source;
        this.request = request;
        this.executor = executor;
        componentFactory = r -> new AdComponent<>(r, executor);
        cachedResult = source.cache.get(request);
    }

    Object createRequest() {
        return componentFactory.newBuilder(request).build();
    }
}

/** A request's component on an executor; it is its own builder. */
class AdComponent<AdT> {
    public final Object request;
    public final Executor executor;

    AdComponent(Object request, Executor executor) {
        this.request = request;
        this.executor = executor;
    }

    interface Factory {
        AdComponent<BaseAd> newBuilder(Object request);
    }

    /** The cache-key module's parameters reach the key through the request config. */
    AdComponent<AdT> withModule(CacheKeyModule module) {
        return this;
    }

    AdComponent<AdT> build() {
        return this;
    }

    CacheKeyComponent cacheKeyComponent() {
        return new CacheKeyComponent(() -> request, executor);
    }
}

/** Types a loaded value as a PreloadResult. */
enum PreloadResultMapper implements Function<Object, PreloadResult> {
    INSTANCE;

    @Override
    public PreloadResult apply(Object loaded) {
        return (PreloadResult) loaded;
    }
}

/** Hands a result to the callback, then keeps it as the request's result in the source. */
record LoadResultHandler(AdRequestLoader<?, ?> loader, LoadParams params, LoadCallback callback) implements Function<PreloadResult, PreloadResult> {
    @Override
    public PreloadResult apply(PreloadResult result) {
        callback.onLoaded(result);
        loader.requestSource.cache.put(params.request, result);
        return result;
    }
}

final class LoadErrorHandler implements Function<Exception, PreloadResult> {
    @Override
    public PreloadResult apply(Exception e) {
        return new PreloadResult(null, null, e);
    }
}
