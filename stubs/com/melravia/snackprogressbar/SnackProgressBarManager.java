// Stand-in for the SnackProgressBar library's manager (not served): shows a SnackProgressBar as a
// Material Snackbar with a progress bar along its bottom edge, and runs the bar's action.
package com.melravia.snackprogressbar;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/** Shows one progress snackbar at a time under a parent view and keeps it up to date. */
public class SnackProgressBarManager {
    private final View parent;
    private Integer progressBarColor;
    private Integer actionTextColor;
    private Integer backgroundColor;
    private Snackbar snackbar;
    private ProgressBar progressBar;
    private SnackProgressBar lastShown;
    private int progress;

    /** The bar is dismissed when the owner is destroyed. */
    public SnackProgressBarManager(View parent, LifecycleOwner owner) {
        this.parent = parent;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismissAll();
            }
        });
    }

    public SnackProgressBarManager setProgressBarColor(int colorRes) {
        progressBarColor = ContextCompat.getColor(parent.getContext(), colorRes);
        return this;
    }

    public SnackProgressBarManager setActionTextColor(int colorRes) {
        actionTextColor = ContextCompat.getColor(parent.getContext(), colorRes);
        return this;
    }

    public SnackProgressBarManager setBackgroundColor(int colorRes) {
        backgroundColor = ContextCompat.getColor(parent.getContext(), colorRes);
        return this;
    }

    /** The bar on screen, or null once it is gone. */
    public SnackProgressBar getLastShown() {
        return lastShown;
    }

    /** Shows the bar for the given Snackbar duration (-2: until dismissed), replacing any other. */
    public void show(SnackProgressBar bar, int duration) {
        // Dismissing first means a new bar replaces the current one at once, unlike the library,
        // which queues further bars and shows them one after another.
        dismissAll();
        Snackbar shown = Snackbar.make(parent, bar.message, duration);
        progressBar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        ((ViewGroup) shown.getView()).addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (backgroundColor != null) {
            shown.setBackgroundTint(backgroundColor);
        }
        if (actionTextColor != null) {
            shown.setActionTextColor(actionTextColor);
        }
        if (progressBarColor != null) {
            ColorStateList tint = ColorStateList.valueOf(progressBarColor);
            progressBar.setProgressTintList(tint);
            progressBar.setIndeterminateTintList(tint);
        }
        shown.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                if (snackbar == dismissed) {
                    snackbar = null;
                    progressBar = null;
                    lastShown = null;
                }
            }
        });
        snackbar = shown;
        lastShown = bar;
        updateTo(bar);
        shown.show();
    }

    /** Redraws the bar on screen from the given description. */
    public void updateTo(SnackProgressBar bar) {
        if (snackbar == null) {
            return;
        }
        lastShown = bar;
        progressBar.setVisibility(bar.type == SnackProgressBar.TYPE_NORMAL ? View.GONE : View.VISIBLE);
        progressBar.setIndeterminate(bar.indeterminate);
        progressBar.setMax(bar.progressMax);
        showMessage(bar);
        if (bar.actionText != null) {
            SnackProgressBar.a_2 listener = bar.actionListener;
            snackbar.setAction(bar.actionText, v -> listener.a());
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
            showMessage(lastShown);
        }
    }

    public void dismissAll() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = null;
        progressBar = null;
        lastShown = null;
    }

    private void showMessage(SnackProgressBar bar) {
        String text = bar.message;
        if (bar.showProgressPercentage && !bar.indeterminate && bar.progressMax > 0) {
            text = text + "  " + (progress * 100 / bar.progressMax) + "%";
        }
        snackbar.setText(text);
    }
}
