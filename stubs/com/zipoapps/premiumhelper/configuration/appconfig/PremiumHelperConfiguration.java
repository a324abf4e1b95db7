// Stand-in for the zipoapps premium helper's configuration and its builder (PremiumHelperConfiguration.a_2),
// written from App.java, which fills the builder's fields directly and calls the full constructor.
package com.zipoapps.premiumhelper.configuration.appconfig;

import app.prefs2.ConfigRepository;
import java.util.HashMap;

/** What App.java configures: the main activity, the paywall layouts, debug mode and the settings map. */
public final class PremiumHelperConfiguration {
    public final Class<?> mainActivityClass;
    public final int[] startLikeProLayouts;
    public final int[] relaunchLayouts;
    public final int[] relaunchOneTimeLayouts;
    public final boolean debug;
    /** Settings by key name, as strings (see ConfigRepository). */
    public final HashMap<String, String> values;

    /**
     * The argument order is App.java's. The builder values App never sets (j, k, c, e, f_4, n) and
     * the flags l and m are taken as passed; nothing reads them back.
     */
    public PremiumHelperConfiguration(Class<?> mainActivityClass, Object j, Object k, Object c,
                                      int[] startLikeProLayouts, Object e, Object f, int[] relaunchLayouts,
                                      int[] relaunchOneTimeLayouts, boolean debug, boolean l, boolean m,
                                      Object n, HashMap<String, String> values) {
        this.mainActivityClass = mainActivityClass;
        this.startLikeProLayouts = startLikeProLayouts;
        this.relaunchLayouts = relaunchLayouts;
        this.relaunchOneTimeLayouts = relaunchOneTimeLayouts;
        this.debug = debug;
        this.values = values;
    }

    /** The builder; App.java sets its fields one by one and validates them itself. */
    public static final class a_2 {
        public final HashMap<String, String> b = new HashMap<>();
        public Object c;
        public int[] d = new int[0];
        public Object e;
        public Object f_4;
        public int[] g = new int[0];
        public int[] h = new int[0];
        public Class<?> i;
        public Object j;
        public Object k;
        public boolean l;
        public boolean m;
        public Object n;

        /** Stores a typed setting under its key's name as a string. */
        public a_2 a(ConfigRepository.Key<?> key, Object value) {
            b.put(key.name, String.valueOf(value));
            return this;
        }
    }
}
