/*
 * View built on BaseView that implements the circular reveal target interface. Only draw and
 * isOpaque delegate to the base class. Building, destroying, and getting or setting any reveal
 * property all raise an exception.
 */
package app.ui.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.ui.base.BaseView;
import app.ui.circular.CircularRevealTarget;

// Reveal support is stubbed out here: every reveal accessor throws when called.
public class RevealView extends BaseView implements CircularRevealTarget {

    @Override
    public final void buildReveal() {
        // throw null raises a NullPointerException, so callers see that exception type rather than
        // an unsupported-operation error.
        throw null;
    }

    @Override
    public final void destroyReveal() {
        throw null;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Draws only what BaseView draws; no reveal clipping or scrim is added.
        super.draw(canvas);
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @ColorInt
    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Nullable
    @Override
    public CircularRevealTarget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public final boolean isOpaque() {
        // Opacity is whatever the base view reports, unaffected by any reveal state.
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealTarget.RevealInfo revealInfo) {
        throw null;
    }

}
