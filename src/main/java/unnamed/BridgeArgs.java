/*
 * Supplies the empty argument set for Bridge calls and a bridge that answers every call with FALSE
 * for a primitive boolean and null otherwise.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Arguments of one Bridge call (the mediation classes make every call with none, `of(0)`), and the
 * bridge that stands where none was given: it answers every call with nothing (false for a boolean).
 */
public final class BridgeArgs {

    public static final Bridge EMPTY_BRIDGE = new Bridge() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T call(int id, ValueSet args, Class<T> type) {
            // Only Boolean.TYPE gets FALSE, so callers that unbox a boolean answer never meet
            // null; Boolean.class still gets null.
            return type == Boolean.TYPE ? (T) Boolean.FALSE : null;
        }
    };

    private static final ValueSet NO_ARGS = new ValueSet() {
    };

    private BridgeArgs() {
    }

    public static BridgeArgs of(int count) {
        return new BridgeArgs();
    }

    public ValueSet getArgs() {
        return NO_ARGS;
    }
}
