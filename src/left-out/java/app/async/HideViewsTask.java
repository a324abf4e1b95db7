/*
 * Marks ad slots as not visible and forwards a view-hierarchy snapshot for each slot that changes.
 * doInBackground turns the inherited JSON into a string, onPostExecute passes that string to
 * finish, and finish walks the shared AdRegistry's slots before running the parent finish.
 */
package app.async;

import java.util.HashSet;

import org.json.JSONObject;

import adsession.AdSlot;
import adcore.AdRegistry;
import adcore.AdBridge;
import adstate.AdViewInfo;

public final class HideViewsTask
extends ViewStateTask {

    public Object doInBackground(Object[] arrobject) {
        return this.json.toString();
    }

    @Override
    public final void finish(String hierarchy) {
        AdRegistry registry = AdRegistry.instance;
        if (registry != null) {
            for (AdSlot slot : registry.getSlots()) {
                if (this.ids.contains(slot.slotId)) {
                    AdViewInfo info = slot.adViewInfo;
                    // A slot is skipped when the task's time is below its minTime; e.g. time 100
                    // with minTime 120 leaves that slot alone.
                    if (this.time >= info.minTime) {
                        AdViewInfo.AdVisibilityState state = info.state;
                        AdViewInfo.AdVisibilityState hidden = AdViewInfo.AdVisibilityState.AD_STATE_NOTVISIBLE;
                        // Sending only on a change means a slot that is already not visible gets
                        // no repeat event.
                        if (state != hidden) {
                            info.state = hidden;
                            AdBridge.instance.sendEvent(info.getHierarchyId(), "setNativeViewHierarchy", hierarchy);
                        }
                    }
                }
            }
        }
        super.finish(hierarchy);
    }

    public HideViewsTask(QueuedTask.TaskInput taskInput, HashSet<String> hashSet, JSONObject jSONObject, long l2) {
        super(taskInput, hashSet, jSONObject, l2);
    }

    @Override
    public void onPostExecute(Object object) {
        this.finish((String)object);
    }
}
