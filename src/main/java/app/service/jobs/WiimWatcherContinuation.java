/*
 * Coroutine frame for the watcher service's runWatchLoop. Its slots hold the values that the loop
 * reads and writes across suspensions. invokeSuspend stores the result, sets the sign bit of label
 * and calls runWatchLoop again with this frame.
 */
package app.service.jobs;

import com.vinylnowplaying.service.WiimWatcherService;

import http.WiimHttpClient;

import app.cache.UserSettings;
import app.ui.AppContainer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WiimWatcherContinuation extends ContinuationImpl {
   public WiimWatcherService L$0;
   public AppContainer L$1;
   public WiimHttpClient L$2;
   public String L$3;
   public String L$4;
   public UserSettings L$5;
   public String L$6;
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final WiimWatcherService this$0;

   public WiimWatcherContinuation(WiimWatcherService service, ContinuationImpl completion) {
      super(completion);
      this.this$0 = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runWatchLoop(this);
   }
}
