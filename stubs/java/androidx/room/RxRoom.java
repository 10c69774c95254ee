package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Stand-in for the room-rxjava2 artifact, which is not served at room-runtime 2.6.1: only the
 * createSingle that the DAO _Impl classes call.
 */
public class RxRoom {
    /**
     * Runs the query on each subscription. A null result fails the Single with
     * EmptyResultSetException; any other exception from the query fails it as it is.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                final T result = callable.call();
                if (result == null) {
                    throw new EmptyResultSetException("Query returned empty result set");
                }
                return result;
            }
        });
    }
}
