/*
 * Marks ad slots as visible and forwards a view-hierarchy snapshot for them, skipping snapshots
 * equal to the last one recorded. doInBackground compares the JSON with the input's lastJson;
 * finish then updates matching slots in AdRegistry and runs the parent finish.
 */
package app.async;

import java.util.HashSet;

import org.json.JSONObject;

import adsession.AdSlot;
import adcore.AdRegistry;
import adcore.AdBridge;
import adstate.AdViewInfo;
import adjson.JsonUtils;
import adtree.BackupTaskInput;

public final class ShowViewsTask
extends ViewStateTask {

    public Object doInBackground(Object[] object) {
        String s;
        // Returning null for an unchanged snapshot makes finish skip every slot update, since
        // TextUtils.isEmpty(null) is true; lastJson is stored before returning, so the next
        // identical snapshot is skipped as well.
        if (JsonUtils.isSame(this.json, ((BackupTaskInput)this.input).lastJson)) {
            s = null;
        } else {
            ((BackupTaskInput)this.input).lastJson = this.json;
            s = this.json.toString();
        }
        return s;
    }

    @Override
    public final void finish(String hierarchy) {
        if (!android.text.TextUtils.isEmpty(hierarchy)) {
            AdRegistry registry = AdRegistry.instance;
            if (registry != null) {
                for (AdSlot slot : registry.getSlots()) {
                    if (this.ids.contains(slot.slotId)) {
                        AdViewInfo info = slot.adViewInfo;
                        if (this.time >= info.minTime) {
                            // Unlike hiding, the event is sent even to a slot that is already
                            // visible.
                            info.state = AdViewInfo.AdVisibilityState.AD_STATE_VISIBLE;
                            AdBridge.instance.sendEvent(info.getHierarchyId(), "setNativeViewHierarchy", hierarchy);
                        }
                    }
                }
            }
        }
        super.finish(hierarchy);
    }

    public ShowViewsTask(QueuedTask.TaskInput taskInput, HashSet<String> hashSet, JSONObject jSONObject, long l2) {
        super(taskInput, hashSet, jSONObject, l2);
    }

    @Override
    public void onPostExecute(Object object) {
        this.finish((String)object);
    }
}
