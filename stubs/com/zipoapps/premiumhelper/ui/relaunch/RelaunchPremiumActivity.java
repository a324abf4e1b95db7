// Stand-in for the zipoapps premium offer screen ("remove ads" from the toolbar/drawer). Billing is
// absent in this build, so the screen shows the offer and can only be closed.
package com.zipoapps.premiumhelper.ui.relaunch;

import android.app.Activity;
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

/** Shows the main premium offer; opened with the screen it was opened from as "source". */
public class RelaunchPremiumActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    /** Read by the compiled click handlers before they touch the activity; it holds no value. */
    public static final int n = 0;

    public PremiumHelper j;
    /** The offer shown, or null when billing knows no details for the main SKU. */
    public PremiumState k;
    /** Where the offer was opened from, e.g. "toolbar-remove-ads". */
    public String l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra("theme", -1);
        if (theme != -1) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        j = PremiumHelper.getInstance();
        l = getIntent().getStringExtra("source");
        String sku = j.configRepository.get(ConfigRepository.MAIN_SKU_KEY);
        k = j.billing.skuDetailsMap.get(sku);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.premium_offer_title);
        title.setTextSize(22);
        TextView offer = new TextView(this);
        offer.setText(k != null ? k.skuDetails.getTitle() + " " + k.skuDetails.getPrice() : sku);
        Button close = new Button(this);
        close.setText(R.string.premium_offer_close);
        close.setOnClickListener(v -> finish());
        layout.addView(title);
        layout.addView(offer);
        layout.addView(close);
        setContentView(layout);
    }

    /** Opens the offer screen. */
    public static final class Companion {
        public void show(Activity activity, String source, int theme) {
            activity.startActivity(new Intent(activity, RelaunchPremiumActivity.class)
                    .putExtra("source", source)
                    .putExtra("theme", theme));
        }
    }
}
