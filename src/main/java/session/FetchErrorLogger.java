/*
 * A suspend lambda taking one String message that logs it as an error under the tag
 * "SessionConfigFetcher". invoke makes a fresh copy through create, which stores the message in
 * L$0, and runs invokeSuspend on it once; the body never suspends and returns Unit.
 */
package session;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchErrorLogger extends SuspendLambda implements Function2 {
   public Object L$0;

   public FetchErrorLogger(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      FetchErrorLogger logger = new FetchErrorLogger(2, completion);
      logger.L$0 = value;
      return logger;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The value must be a String or the cast throws ClassCastException before anything is
      // logged.
      return ((FetchErrorLogger)this.create((String)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, so nothing is logged in that case.
      ResultKt.throwOnFailure(result);
      Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) L$0);
      return Unit.INSTANCE;
   }
}
