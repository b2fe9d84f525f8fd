/*
 * Coroutine frame for the watcher service's pollWithWakeLock. invokeSuspend stores the result,
 * sets the sign bit of label and calls the method again, passing null as its first argument and
 * this frame as the continuation.
 */
package app.service.jobs;

import com.vinylnowplaying.service.WiimWatcherService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WiimWatcherStepContinuation extends ContinuationImpl {
   public WiimWatcherService L$0;
   public Object result;
   public int label;
   public final WiimWatcherService this$0;

   public WiimWatcherStepContinuation(WiimWatcherService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.pollWithWakeLock(null, this);
   }
}
