package call;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;

/**
 * Plain stand-in for OkHttp's RealCall.AsyncCall (a queued call, run by the dispatcher's executor);
 * only what the unreached OkHttp Dispatcher copy in app/cache/PlaySessionDao.kt uses: callsPerHost,
 * call (with client.dispatcher, canceled, noMoreExchanges) and callback.continuation. The nested
 * types stand in for RealCall, OkHttpClient, its Dispatcher and the coroutine callback; running
 * the call does nothing.
 */
public class PendingCall implements Runnable {
    public final AtomicInteger callsPerHost = new AtomicInteger(0);
    public final Call call;
    public final Callback callback;

    public PendingCall(Call call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    /**
     * The run body is empty in this stub, whereas OkHttp's AsyncCall runs the request, reports to
     * its callback and then tells the client's dispatcher that the call has finished.
     */
    @Override
    public void run() {
    }

    /** Stands in for RealCall: its client, canceled flag and noMoreExchanges. */
    public static class Call {
        public final Client client;
        public boolean canceled;

        public Call(Client client) {
            this.client = client;
        }

        /**
         * This stub returns e as it is, whereas OkHttp's noMoreExchanges also releases the call's
         * connection and may wrap e as a timeout.
         */
        public IOException noMoreExchanges(IOException e) {
            return e;
        }
    }

    /** Stands in for OkHttpClient: only its dispatcher. */
    public static class Client {
        public final Dispatcher dispatcher;

        public Client(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    /** Stands in for OkHttp's Dispatcher as a call's client holds it: only finished(call). */
    public interface Dispatcher {
        void finished(PendingCall call);
    }

    /** Stands in for the callback that resumes a suspended call: only its continuation. */
    public static class Callback {
        public final Continuation<Object> continuation;

        public Callback(Continuation<Object> continuation) {
            this.continuation = continuation;
        }
    }
}
