/*
 * Loads an ad by first getting a preload result for the request and then passing it to
 * LoadResultHandler. A RequestTask is built for each call and may already hold a cached result.
 * Otherwise, with the cache-key flag off, a result is built directly from the request. With the
 * flag on, a cache key is computed asynchronously and mapped to a result, and CacheKeyErrorMapper
 * handles InternalAdException. All paths end in one future whose Exception failures go to
 * LoadErrorHandler on the loader's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AdRequestLoader<R extends AdComponent<AdT>, AdT extends BaseAd> implements AdLoadStrategy {

    public BaseFuture<Void> initialFuture = new InitialFuture();
    public final RequestSource requestSource;
    public final Executor executor;

    public AdRequestLoader(RequestSource requestSource, Executor executor) {
        this.requestSource = requestSource;
        this.executor = executor;
    }

    @Override
    public final FutureResult loadAd(LoadParams adRequestParams, LoadCallback callback) {
        RequestTask requestTask = new RequestTask<>(this.requestSource, adRequestParams.request, callback, this.executor);

        // The task is checked right after construction, so any result it already holds skips all
        // loading.
        PreloadResult cached = requestTask.cachedResult;
        FutureResult result;
        if (cached != null) {
            result = FutureHelper.immediate(cached);
        } else {
            FutureResult loaded;
            if (!LoaderFlags.CACHE_KEY_ENABLED.get()) {
                // The assignment also stores the new result on the task, so later reads of
                // cachedResult see it.
                loaded = FutureHelper.immediate(requestTask.cachedResult = new PreloadResult(null, requestTask.createRequest(), null));
            } else {
                // Resolve the cache key first, then map it to a preload result
                CacheKeyComponent component = requestTask.componentFactory.newBuilder(requestTask.request).withModule(new CacheKeyModule(((DefaultRequestSource) requestTask.source).config.parameters)).build().cacheKeyComponent();
                RequestConfig config = ((DefaultRequestSource) requestTask.source).config;
                TaskStage task = component.taskFactory.create(TaskType.GET_CACHE_KEY, component.inputProvider.get());
                FutureResult cacheKeyFuture = task.then(new CacheKeyComputation(component, config), task.runtime.executor).start();
                // CacheKeyCallback runs on the component's executor when the key future completes,
                // apart from the mapping chain below.
                cacheKeyFuture.addListener(new CallbackRunnable<>(cacheKeyFuture, new CacheKeyCallback(component)), component.executor);
                loaded = FutureChain.from(cacheKeyFuture).transform(new CacheKeyMapper(requestTask), requestTask.executor).catching(InternalAdException.class, new CacheKeyErrorMapper(requestTask), requestTask.executor);
            }
            // PreloadResultMapper is applied to both freshly built paths but not to the cached
            // result above.
            result = TransformFuture.create(loaded, PreloadResultMapper.INSTANCE, requestTask.executor);
        }

        return FutureChain.from(result).transform(new LoadResultHandler(this, adRequestParams, callback), executor).catching(Exception.class, new LoadErrorHandler(), executor);
    }

    @Override
    public final Object getSpec() {
        return null;
    }
}
