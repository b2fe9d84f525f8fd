package P1;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Plain stand-in for androidx.core's RequestExecutor.HandlerExecutor (the font callback executor): posts to its handler. */
public class b_2 implements Executor {
    private final Handler handler;

    public b_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
