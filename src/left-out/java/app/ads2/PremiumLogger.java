/*
 * Holds a flow state that starts at null and a read-only wrapper around that same state object,
 * plus a static one-entry table describing the delegated log property.
 */
package app.ads2;

import app.flow.FlowStateImpl;
import app.flow.MutableFlowState;
import app.flow.ReadOnlyFlowState;
import app.internal.PropertyRef;
import app.internal.ReflectionRegistry;
import app.reflect.PropertyHandle;
import app.util2.CommonUtils;

import java.util.Objects;

public final class PremiumLogger {
    public final FlowStateImpl state;
    public final ReadOnlyFlowState stateFlow;
    public static final PropertyHandle<Object>[] delegatedProperties;

    static {
        PropertyHandle[] handles = new PropertyHandle[1];
        PropertyRef logProperty = new PropertyRef(PremiumLogger.class, "log", "getLog()Lcom/zipoapps/premiumhelper/log/TimberLogger;");
        // Throws NullPointerException during class initialization if the registry factory is null,
        // before the table is assigned.
        Objects.requireNonNull(ReflectionRegistry.factory);
        handles[0] = logProperty;
        delegatedProperties = handles;
    }

    public PremiumLogger() {
        MutableFlowState mutableState;
        MutableFlowState initialState = mutableState = CommonUtils.newState(null);
        // The cast assumes newState returns a FlowStateImpl; state and stateFlow then both refer
        // to the one object that newState created.
        this.state = (FlowStateImpl) mutableState;
        this.stateFlow = new ReadOnlyFlowState<>(initialState);
    }
}
