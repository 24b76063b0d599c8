/*
 * Transition set that fades views out, animates their bounds change, then fades them in, one step
 * after another. Both constructors call initTransitions, and each further call appends three more
 * transitions.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class SequentialTransitionSet extends TransitionSet {
    public SequentialTransitionSet() {
        initTransitions();
    }

    public SequentialTransitionSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTransitions();
    }

    public final void initTransitions() {
        setOrdering(ORDERING_SEQUENTIAL);
        addTransition(new Fade(Fade.OUT))
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(Fade.IN));
    }
}
