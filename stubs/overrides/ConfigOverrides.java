// Stand-in for the zipoapps premium helper's debug overrides of configuration values.
package overrides;

import java.util.HashMap;

/** Values set at run time (App.java's debug SKU) that win over the app's configuration. */
public final class ConfigOverrides {
    public final HashMap<String, String> values = new HashMap<>();
}
