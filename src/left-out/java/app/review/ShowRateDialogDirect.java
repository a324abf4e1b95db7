/*
 * A deferred action that, when invoked, opens the rate dialog for the captured activity and passes
 * the callback along.
 */
package app.review;

import androidx.appcompat.app.AppCompatActivity;

import core.Unit;
import app.function.Function0;
import lambda.Lambda;
import premium.PremiumHelper;

public final class ShowRateDialogDirect extends Lambda implements Function0 {
    public final AppCompatActivity $activity;

    public final Function0 $callback;

    public ShowRateDialogDirect(AppCompatActivity activity, Function0 callback) {
        super(0);
        this.$activity = activity;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        // The callback is not invoked here; the rate dialog receives it and controls when it runs.
        PremiumHelper.Companion.getInstance().showRateDialog(this.$activity, this.$callback);
        return Unit.INSTANCE;
    }
}
