// Stand-in for the ad SDK's internal futures: thin wrappers that hand the work on to Guava.
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

abstract class BaseFuture<V> extends AbstractFuture<V> {
}

/** Done from the start, with no value. */
final class InitialFuture extends BaseFuture<Void> {
    InitialFuture() {
        set(null);
    }
}

/** A listenable future of a load step's value. */
class FutureResult<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
    FutureResult(ListenableFuture<V> future) {
        super(future);
    }
}

final class FutureHelper {
    static <V> FutureResult<V> immediate(V value) {
        return new FutureResult<>(Futures.immediateFuture(value));
    }
}

final class TransformFuture {
    static <I, O> FutureResult<O> create(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        return new FutureResult<>(Futures.transform(input, function, executor));
    }
}

final class FutureChain<V> extends FutureResult<V> {
    FutureChain(ListenableFuture<V> future) {
        super(future);
    }

    static <V> FutureChain<V> from(ListenableFuture<V> future) {
        return new FutureChain<>(future);
    }

    <O> FutureChain<O> transform(Function<? super V, O> function, Executor executor) {
        return new FutureChain<>(Futures.transform(delegate(), function, executor));
    }

    <X extends Throwable> FutureChain<V> catching(Class<X> type, Function<? super X, ? extends V> fallback, Executor executor) {
        return new FutureChain<>(Futures.catching(delegate(), type, fallback, executor));
    }
}

/** Hands a done future's value, or its failure, to a callback. */
record CallbackRunnable<V>(Future<V> future, FutureCallback<? super V> callback) implements Runnable {
    @Override
    public void run() {
        try {
            callback.onSuccess(Futures.getDone(future));
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
        }
    }
}
