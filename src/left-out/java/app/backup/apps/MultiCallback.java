/*
 * Callback object with two separate roles. As a ConfirmCallback, onClick ignores type, treats
 * first as the ArchivedAppsFragment and second as the list of app nodes to delete, and starts the
 * delete. Through the other callback interface, invoke passes first, second and its argument to
 * one of two static helpers, chosen by type.
 */
package app.backup.apps;

import androidx.lifecycle.MutableLiveData;

import com.yandex.mobile.ads.impl.bt0;
import com.yandex.mobile.ads.impl.l8_2;
import com.yandex.mobile.ads.impl.mc1;
import com.yandex.mobile.ads.impl.mo;

import java.util.List;
import java.util.Objects;

import app.backup.repo.AppsDeleteMultipleFilesCoroutine;
import app.backup.repo.AppsRepo;
import app.backup.viewmodel.AppsViewModel;
import dialogs.ConfirmDialogs;
import dialogbase.DialogHolder;

public final class MultiCallback implements ConfirmDialogs.ConfirmCallback, bt0.a_2 {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiCallback(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogHolder dialogHolder) {
        ArchivedAppsFragment archivedAppsFragment = (ArchivedAppsFragment) this.first;
        List list = (List) this.second;
        ((ConfirmDialogs) dialogHolder).dismiss();
        // The selection is cleared before the delete starts, so the buttons reset at once.
        archivedAppsFragment.clearSelection();
        AppsViewModel appsViewModel = archivedAppsFragment.viewModel;
        if (appsViewModel != null) {
            AppsRepo appsRepo = appsViewModel.appsRepo;
            Objects.requireNonNull(appsRepo);
            // A new MutableLiveData for each click carries the delete result; AppNodesObserver
            // removes the same list from the adapter once it receives TRUE.
            MutableLiveData data = new MutableLiveData<>();
            aa.p_2.R(appsRepo, null, new AppsDeleteMultipleFilesCoroutine(list, data, null), 3);
            // Observed on the view lifecycle, so the observer is removed if the view is destroyed
            // before the result arrives.
            data.observe(archivedAppsFragment.getViewLifecycleOwner(), new AppNodesObserver(archivedAppsFragment, list));
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            // Type 1 passes second as a single value; every other type passes it as a List.
            case 1:
                mo.k((l8_2.a_2) this.first, (mc1) this.second, (l8_2) obj);
                return;
            default:
                mo.G((l8_2.a_2) this.first, (List) this.second, (l8_2) obj);
                return;
        }
    }
}
