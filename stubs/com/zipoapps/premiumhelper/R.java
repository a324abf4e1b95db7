// Stand-in for the zipoapps premium helper's R class, built like the project's other library R
// stubs: its styleables are the app's (declared in stubs/res/values/premiumhelper_attrs.xml).
package com.zipoapps.premiumhelper;

/** Resource ids of the premium helper, resolved through the app's R. */
public final class R {
    public static final class styleable extends all.backup.restore.R.styleable {
    }
}
