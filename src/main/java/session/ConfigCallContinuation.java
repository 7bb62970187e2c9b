/*
 * Carries the resume state of ConfigCall.call: result holds the value it resumes with, label holds
 * its step, and invokeSuspend calls back into call with this object so the call can continue.
 */
package session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigCallContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConfigCall this$0;

  public ConfigCallContinuation(ConfigCall call, Continuation completion) {
     super(completion);
     this.this$0 = call;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit, so a step of 1 becomes 0x80000001 while the low bits still read 1.
      label |= Integer.MIN_VALUE;
     // Both plain arguments are null on resume, so everything needed to continue must already sit
     // in this object or in the ConfigCall.
     return this.this$0.call(null, null, this);
  }
}
