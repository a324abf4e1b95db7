/*
 * Of all the activity lifecycle events it receives, it reacts to only two: a resume of any other
 * activity, and the destruction of the watched one. It unregisters before showAction runs, so the
 * action fires at most once, even if the action itself resumes an activity.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Waits for the next activity after the given one to resume, runs the show action on it once and
 * unregisters; it also unregisters when the given activity is destroyed first.
 */
public final class NextActivityAdCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final String activityName;
    public final Function1<Activity, Unit> showAction;

    public NextActivityAdCallbacks(Activity activity, String activityName, Function1<Activity, Unit> showAction) {
        this.activity = activity;
        this.activityName = activityName;
        this.showAction = showAction;
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        // The comparison is by identity, so any other instance counts as the next activity,
        // including a recreated copy of the watched one.
        if (resumed != activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            showAction.invoke(resumed);
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // A destroy caused by a configuration change keeps the callbacks registered, so the
        // recreated instance's resume runs the action.
        if (destroyed == activity && !activity.isChangingConfigurations()) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
