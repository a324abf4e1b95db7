// Stand-in for the zipoapps premium helper's session tracker, written from its one caller.
package premium;

import java.util.EnumSet;

/** Remembers which one-per-session prompts have already been triggered in this session. */
public final class SessionTracker {
    public enum Trigger { IN_APP_REVIEW }

    private final EnumSet<Trigger> triggered = EnumSet.noneOf(Trigger.class);

    public void markTriggered(Trigger trigger) {
        triggered.add(trigger);
    }
}
