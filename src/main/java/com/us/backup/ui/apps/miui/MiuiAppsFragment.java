package com.us.backup.ui.apps.miui;

import all.backup.restore.R;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.backup.actions.MultiClickListener;
import app.backup.callbacks.CallbackObserver;

/**
 * MIUI warning: asks to turn off MIUI optimisation in the developer options before installing
 * apps. Its continue button unlocks after a short countdown and tells the host to go on.
 */
public class MiuiAppsFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    /** Seconds before the continue button unlocks. */
    public static final int COUNTDOWN_SECONDS = 5;

    public final MutableLiveData<Integer> countdown = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int left = countdown.getValue() - 1;
            countdown.setValue(left);
            if (left > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_miui_apps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btnDevSettings = view.findViewById(R.id.btnDevSettings);
        Button btnContinue = view.findViewById(R.id.btnContinue);
        btnDevSettings.setOnClickListener(new MultiClickListener(this, 2));
        btnContinue.setOnClickListener(v -> ((DismissListener) requireActivity()).dismissWarning());
        countdown.observe(getViewLifecycleOwner(), new CallbackObserver(this, btnContinue, 2));
        countdown.setValue(COUNTDOWN_SECONDS);
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }

    /** The host, told when the user goes on past the warning. */
    public interface DismissListener {
        void dismissWarning();
    }
}
