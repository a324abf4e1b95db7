/*
 * Contract for animating content in or out, taking a delay and a duration.
 */
package app.animation;

public interface ContentAnimator {
    void animateContentIn(int delay, int duration);

    void animateContentOut(int delay, int duration);
}
