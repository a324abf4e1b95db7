/*
 * Forwards a tap on an SMS row to the adapter's OnSmsClickListener. The listener is read at click
 * time, so one set after binding still gets the tap; with none set, the tap is ignored.
 */
package app.backup.adapter;

import android.view.View;

import com.us.backup.model.Sms;

public final class SmsClickListener implements View.OnClickListener {
    public final SmsAdapter adapter;
    public final Sms sms;

    public SmsClickListener(SmsAdapter smsAdapter, Sms sms) {
        this.adapter = smsAdapter;
        this.sms = sms;
    }

    @Override
    public void onClick(View view) {
        SmsAdapter smsAdapter = this.adapter;
        SmsAdapter.OnSmsClickListener onSmsClickListener = smsAdapter.listener;
        if (onSmsClickListener != null) {
            onSmsClickListener.onItemClick();
        }
    }
}
