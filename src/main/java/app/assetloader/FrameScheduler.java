package app.assetloader;

import android.view.Choreographer;

import frames.FrameCallbackAdapter;

public abstract class FrameScheduler {
   /**
    * The calling thread needs a Looper, and the runnable runs on that thread's next frame
    * callback.
    */
   public static void postFrame(Runnable runnable) {
      Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(runnable, 1));
   }
}
