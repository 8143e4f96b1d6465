/*
 * Base for suspend lambdas bound to j_2.INSTANCE: the constructor rejects a completion with any
 * other context, and getContext always reports j_2.INSTANCE.
 */
package app.coroutines;

import x8.d;
import x8.i_2;
import x8.j_2;

public abstract class RestrictedSuspendLambda extends BaseContinuation {
    public RestrictedSuspendLambda(d<Object> completion) {
        super(completion);
        // A null completion passes this check.
        if (completion != null && completion.getContext() != j_2.INSTANCE) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public i_2 getContext() {
        return j_2.INSTANCE;
    }
}
