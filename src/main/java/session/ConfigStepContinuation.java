/*
 * Carries the resume state of ConfigStep.execute, keeping a ConfigStep in L$0, the resumed value
 * in result and the step in label, and calls execute again with this object when resumed.
 */
package session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigStepContinuation extends ContinuationImpl {
  public ConfigStep L$0;
  public Object result;
  public int label;
  public final ConfigStep this$0;

  public ConfigStepContinuation(ConfigStep step, Continuation completion) {
     super(completion);
     this.this$0 = step;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the step number in the low bits untouched, so 1 becomes
      // 0x80000001.
      label |= Integer.MIN_VALUE;
     return this$0.execute(this);
  }
}
