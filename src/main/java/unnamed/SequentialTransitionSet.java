package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class SequentialTransitionSet extends com.transitionseverywhere.nmnnmnmnnnNnmnN {
    public SequentialTransitionSet() {
        initTransitions();
    }

    public SequentialTransitionSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTransitions();
    }

    public final void initTransitions() {
        llL11llLl111ll(1);
        oOOooOoOOooOooO(new com.transitionseverywhere.mnmnnmMnnnmMmMn(2))
                .oOOooOoOOooOooO(new com.transitionseverywhere.mmMmmMmnmMmnn())
                .oOOooOoOOooOooO(new com.transitionseverywhere.mnmnnmMnnnmMmMn(1));
    }
}
