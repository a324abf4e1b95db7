/*
 * Copies each animation frame's value into a MutableLiveData so that observers follow the
 * animation.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MutableLiveData<Integer> liveData;

    public LiveDataAnimatorListener(MutableLiveData<Integer> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator, and setValue must run on the main thread.
        liveData.setValue((Integer) animation.getAnimatedValue());
    }
}
