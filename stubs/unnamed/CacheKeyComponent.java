// Stand-in for the ad SDK's internal cache-key lookup: its component, task stage and mappers.
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

final class InternalAdException extends Exception {
}

record CacheKeyModule(Map<String, String> parameters) {
}

/** Looks up a request's key on an executor; keeps the last key found. */
final class CacheKeyComponent {
    public final TaskStage.Runtime taskFactory;
    public final Supplier<Object> inputProvider;
    public final Executor executor;
    public Object cacheKey;

    CacheKeyComponent(Supplier<Object> inputProvider, Executor executor) {
        taskFactory = new TaskStage.Runtime(executor);
        this.inputProvider = inputProvider;
        this.executor = executor;
    }
}

enum TaskType {
    GET_CACHE_KEY
}

/** A task on an input; start() runs its step. */
final class TaskStage {
    public final Runtime runtime;
    public final TaskType type;
    public final Object input;
    public AsyncFunction<Object, Object> step;
    public Executor stepExecutor;

    static final class Runtime {
        public final Executor executor;

        Runtime(Executor executor) {
            this.executor = executor;
        }

        TaskStage create(TaskType type, Object input) {
            return new TaskStage(this, type, input);
        }
    }

    TaskStage(Runtime runtime, TaskType type, Object input) {
        this.runtime = runtime;
        this.type = type;
        this.input = input;
    }

    TaskStage then(AsyncFunction<Object, Object> step, Executor executor) {
        this.step = step;
        stepExecutor = executor;
        return this;
    }

    FutureResult<Object> start() {
        return new FutureResult<>(Futures.transformAsync(Futures.immediateFuture(input), step, stepExecutor));
    }
}

/** The key of the input (a request) under the config's parameters; a null request has none. */
record CacheKeyComputation(CacheKeyComponent component, RequestConfig config) implements AsyncFunction<Object, Object> {
    @Override
    public ListenableFuture<Object> apply(Object input) throws InternalAdException {
        if (input == null) {
            throw new InternalAdException();
        }
        return Futures.immediateFuture(input + "?" + new TreeMap<>(config.parameters));
    }
}

record CacheKeyCallback(CacheKeyComponent component) implements FutureCallback<Object> {
    @Override
    public void onSuccess(Object key) {
        component.cacheKey = key;
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed lookup leaves no key; the load maps its error.
    }
}

record CacheKeyMapper(RequestTask<?> task) implements Function<Object, PreloadResult> {
    @Override
    public PreloadResult apply(Object key) {
        return new PreloadResult(key, task.createRequest(), null);
    }
}

record CacheKeyErrorMapper(RequestTask<?> task) implements Function<InternalAdException, PreloadResult> {
    @Override
    public PreloadResult apply(InternalAdException e) {
        return new PreloadResult(null, task.createRequest(), e);
    }
}
