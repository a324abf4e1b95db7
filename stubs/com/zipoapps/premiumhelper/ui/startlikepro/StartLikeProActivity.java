// Stand-in for the zipoapps onboarding offer screen ("start like pro"). Billing is absent in this
// build, so the screen shows the offer and closing it (l0) goes on to the app's main activity.
package com.zipoapps.premiumhelper.ui.startlikepro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import all.backup.restore.R;
import app.prefs2.ConfigRepository;
import premium.PremiumHelper;
import premium.PremiumState;

/** Shows the main premium offer before the app starts. */
public class StartLikeProActivity extends AppCompatActivity {
    /** Read by the compiled click handlers before they touch the activity; it holds no value. */
    public static final int d = 0;

    /** The offer shown, or null when billing knows no details for the main SKU. */
    public PremiumState c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumHelper helper = PremiumHelper.getInstance();
        String sku = helper.configRepository.get(ConfigRepository.MAIN_SKU_KEY);
        c = helper.billing.skuDetailsMap.get(sku);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.premium_offer_title);
        title.setTextSize(22);
        TextView offer = new TextView(this);
        offer.setText(c != null ? c.skuDetails.getTitle() + " " + c.skuDetails.getPrice() : sku);
        Button close = new Button(this);
        close.setText(R.string.premium_offer_close);
        close.setOnClickListener(v -> l0());
        layout.addView(title);
        layout.addView(offer);
        layout.addView(close);
        setContentView(layout);
    }

    /** Leaves the offer: starts the app's main activity and closes this screen. */
    public void l0() {
        startActivity(new Intent(this, PremiumHelper.getInstance().configuration.mainActivityClass));
        finish();
    }
}
