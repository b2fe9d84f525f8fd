/*
 * Coroutine frame for the watchdog worker's doWork, with no slots beyond label and result.
 * invokeSuspend stores the result, sets the sign bit of label and calls doWork again with this
 * frame.
 */
package app.service.jobs;

import com.vinylnowplaying.service.WiimWatchdogWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatchdogContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final WiimWatchdogWorker this$0;

   public WatchdogContinuation(WiimWatchdogWorker worker, Continuation completion) {
      super(completion);
      this.this$0 = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.doWork(this);
   }
}
