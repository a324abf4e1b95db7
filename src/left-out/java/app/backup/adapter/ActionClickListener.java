/*
 * Routes one click to one of four actions, picked by the kind given at construction, and casts
 * target and argument to the types that kind needs. Kinds 0 and 1 pass the bound conversation or
 * file to the adapter's listener and do nothing when no listener is set. Kind 2 finishes the
 * activity, empties its ad-close container and clears the MineNor exit-ad flag. Any other kind
 * reads a PremiumState from the activity and, when one is present, either starts a purchase or
 * calls l0.
 */
package app.backup.adapter;

import all.backup.restore.R;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DiffUtil;

import app.premium.PremiumHelper;
import app.premium.PremiumState;
import com.us.backup.model.Conversation;
import com.us.backup.model.FileInfo;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity$a;
import minenor.MineNor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Four unrelated actions share this class. For kinds 0 and 1 the target is an adapter and the
 * argument its item. For kind 2 they are an activity and MineNor; otherwise StartLikeProActivity
 * and PremiumHelper.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction; every value other than 0, 1 and 2 falls through to the purchase
     * branch, so target and argument must then be a StartLikeProActivity and a PremiumHelper.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * A target or argument of the wrong type for the kind is only caught on click, as a
     * ClassCastException from the casts in onClick.
     */
    public ActionClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void onClick(View view) {
        // kind 0: conversation checked, 1: file download, 2: exit ad close, otherwise: start-like-pro purchase
        switch (this.kind) {
            case 0:
                ConversationAdapter conversationAdapter = (ConversationAdapter) this.target;
                Conversation conversation = (Conversation) this.argument;
                // These checks throw when the captured adapter or item is null, so a listener
                // built with nulls fails on its first click.
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(conversation, "$conversation");
                ConversationAdapter.OnConversationClickListener onConversationClickListener = conversationAdapter.listener;
                if (onConversationClickListener != null) {
                    onConversationClickListener.onConversationChecked(conversation);
                    return;
                }
                return;
            case 1:
                FileCheckableAdapter fileCheckableAdapter = (FileCheckableAdapter) this.target;
                FileInfo fileInfo = (FileInfo) this.argument;
                DiffUtil.ItemCallback itemCallback = FileCheckableAdapter.diffCallback;
                Intrinsics.checkNotNullParameter(fileCheckableAdapter, "this$0");
                Intrinsics.checkNotNullParameter(fileInfo, "$file");
                FileCheckableAdapter.FileCheckableListener fileCheckableListener = fileCheckableAdapter.listener;
                if (fileCheckableListener != null) {
                    fileCheckableListener.onDownload(fileInfo);
                    return;
                }
                return;
            case 2:
                Activity activity = (Activity) this.target;
                MineNor mineNor = (MineNor) this.argument;
                KProperty[] delegatedProperties = MineNor.propertyDelegates;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(mineNor, "this$0");
                activity.finish();
                ((ViewGroup) activity.findViewById(R.id.ph_ad_close_container)).removeAllViews();
                mineNor.hasExitAd = false;
                return;
            default:
                StartLikeProActivity startLikeProActivity = (StartLikeProActivity) this.target;
                PremiumHelper premiumHelper = (PremiumHelper) this.argument;
                int startLikeProConstant = StartLikeProActivity.d;
                Intrinsics.checkNotNullParameter(startLikeProActivity, "this$0");
                Intrinsics.checkNotNullParameter(premiumHelper, "$premiumHelper");
                PremiumState premiumState = startLikeProActivity.c;
                if (premiumState != null) {
                    // The purchase runs unless debug mode is on and the SKU is empty: debug mode
                    // with an empty SKU calls l0, while an empty SKU outside debug mode still
                    // launches the purchase.
                    if (!premiumHelper.config.isDebugMode() || !(premiumState.sku.length() == 0)) {
                        premiumHelper.analytics.onPurchaseStarted("onboarding", premiumState.sku);
                        // The analytics event is logged first, and the coroutine runs in the
                        // activity's lifecycle scope, so it is cancelled when the activity is
                        // destroyed.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(startLikeProActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartLikeProActivity$a(premiumHelper, startLikeProActivity, premiumState, null));
                        return;
                    }
                    startLikeProActivity.l0();
                    return;
                }
                return;
        }
    }
}
