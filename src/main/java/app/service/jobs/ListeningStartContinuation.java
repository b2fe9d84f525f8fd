/*
 * Coroutine frame for the listening service's startListening. invokeSuspend stores the result,
 * sets the sign bit of label and calls startListening again, passing null for the three leading
 * arguments and this frame as the continuation.
 */
package app.service.jobs;

import com.vinylnowplaying.service.ListeningService;

import app.display.ActivityLog;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListeningStartContinuation extends ContinuationImpl {
   public ListeningService L$0;
   public AudioTrackerState L$1;
   public ActivityLog L$2;
   public String L$3;
   public Object result;
   public int label;
   public final ListeningService this$0;

   public ListeningStartContinuation(ListeningService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.startListening(null, null, null, this);
   }
}
