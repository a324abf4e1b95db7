package calllogs.fragment

import adapters.AppsFragmentHost
import l6.x1_2
import f6.va_2
import l6.a2_2

object ResultCallback : AppsFragmentHost.Callback, x1_2 {
    /**
     * Completion is ignored; this object keeps no state.
     */
    override fun onComplete() {}

    override fun zza_2(): Any? {
        a2_2.b
        return va_2.d.zza().E()
    }
}
