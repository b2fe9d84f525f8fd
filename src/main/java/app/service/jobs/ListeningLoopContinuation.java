/*
 * Coroutine frame for the listening service's runListeningLoop. Its public slots are read and
 * written by that method across suspensions, label records the resume point, and invokeSuspend
 * stores the result and calls the loop again with this frame.
 */
package app.service.jobs;

import com.vinylnowplaying.service.ListeningService;

import java.io.Serializable;

import app.display.ActivityLog;
import app.ui.AppContainer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ListeningLoopContinuation extends ContinuationImpl {
   public long J$0;
   public long J$1;
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public int I$4;
   public ListeningService L$0;
   public AppContainer L$1;
   public Object L$2;
   public ActivityLog L$3;
   public AudioTrackerState L$4;
   public Serializable L$5;
   public Serializable L$6;
   public Object L$7;
   public Object L$8;
   public Object L$9;
   public Object L$10;
   public Serializable L$11;
   public Serializable L$12;
   public Ref.ObjectRef L$13;
   public Ref.ObjectRef L$14;
   public Ref.ObjectRef L$15;
   public int label;
   public Object result;
   public final ListeningService service;

   public ListeningLoopContinuation(ListeningService service, ContinuationImpl completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, which marks the frame as resuming when it is passed back into
      // runListeningLoop.
      this.label |= Integer.MIN_VALUE;
      return this.service.runListeningLoop(this);
   }
}
