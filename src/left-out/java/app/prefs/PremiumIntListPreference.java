/*
 * Reads a list of integer IDs from a styled attribute and uses it to decide how the preference is
 * shown. The constructor takes attribute index 0 of PremiumPreference, splits it with o_2.Z on
 * commas, and parses each piece as an int.
 */
package app.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import cc.o_2;

import com.zipoapps.premiumhelper.R$styleable;
import com.zipoapps.premiumhelper.ui.preferences.PreferenceHelper;

import f.b_2;

import java.util.ArrayList;
import java.util.Iterator;

import kb.j_2;

public final class PremiumIntListPreference extends PreferenceHelper {
    public final Context context;
    public ArrayList ids;

    public PremiumIntListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_2.x(context, "context");
        this.context = context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R$styleable.PremiumPreference);
        b_2.w(obtainStyledAttributes, "context.obtainStyledAttr…leable.PremiumPreference)");
        try {
            String string = obtainStyledAttributes.getString(0);
            ArrayList arrayList;
            if (string != null) {
                Iterable parts = o_2.Z(string, new String[]{","});
                arrayList = new ArrayList(j_2.r0(parts, 10));
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric piece, so
                    // "1,x" fails construction. The finally block still recycles the TypedArray.
                    arrayList.add(Integer.valueOf(Integer.parseInt(o_2.f0((String) it.next()).toString())));
                }
            } else {
                // A missing attribute leaves ids null, not empty; d treats both the same way.
                arrayList = null;
            }
            this.ids = arrayList;
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void d() {
        // c runs only when b is false and ids is null or empty; otherwise the drawables on a are
        // cleared.
        if (!b()) {
            ArrayList arrayList = this.ids;
            if (arrayList == null || arrayList.isEmpty()) {
                c();
                return;
            }
        }
        TextView textView = this.a;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
