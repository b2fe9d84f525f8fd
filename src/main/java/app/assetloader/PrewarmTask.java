package app.assetloader;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import diagnostics.DiagnosticsHandler;

import executors.InlineExecutor;

/**
 * Mode 0 moves the work to a background thread as mode 1, and any other mode installs inline on
 * the current thread.
 */
public final class PrewarmTask implements Runnable {
   public final int mode;
   public final Context context;

   public PrewarmTask(Context context, int mode) {
      this.mode = mode;
      this.context = context;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         // hand the work over to a single background thread
         ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
         pool.execute(new PrewarmTask(this.context, 1));
         return;
      default:
         InlineExecutor inlineExecutor = new InlineExecutor(1);
         DiagnosticsHandler handler = InstallSupport.defaultHandler;
         InstallSupport.install(this.context, inlineExecutor, handler, false);
      }
   }
}
