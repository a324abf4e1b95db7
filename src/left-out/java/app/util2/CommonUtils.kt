/*
 * Collects unrelated helpers in one singleton that also implements several small interfaces. It
 * creates a single-thread executor, wraps values in state flows, and reads and writes per-index
 * config strings through a store reached via q2.h_2. It also finds methods by reflection across
 * class loaders, reads fields from a JSON "values" object, copies collections into arrays, and
 * escapes byte sequences into backslash-escaped text. The b0_2 result helpers branch on its c_2
 * and b_2 subtypes and hand the same value back, so calls can be chained. The coroutine helpers
 * send exceptions to a handler found in the context, or to a0_2 when there is none.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.ads.zzaf
import com.google.android.gms.internal.ads.zzgpw
import com.google.android.gms.internal.ads.zzgrh
import com.google.android.gms.internal.ads.zzpq
import com.google.android.gms.internal.auth.zzee
import com.google.android.gms.internal.measurement.zzkh
import com.google.android.play.core.assetpacks.v1_2
import dc.a0_2
import dc.t_2
import dc.z_2
import gc.o_2
import gc.w_2
import hb.b0_2
import i6.e0_2
import ic.q_2
import ic.s_2
import java.io.Closeable
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.backup.adapter.u_2

object CommonUtils : zzgrh, zzpq, zzkh, e0_2, u_2.c_2 {

    val NONE = s_2("NONE")
    val PENDING = s_2("PENDING")
    val CONDITION_FALSE = s_2("CONDITION_FALSE")
    /**
     * Shared zero-length array that toObjectArray returns for empty input, so callers get this
     * same instance and not a fresh array.
     */
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Every call builds a new single-thread executor that uses v1_2.a as its thread factory, then
     * passes it to i6.q_2.e before returning it.
     */
    override fun a() : ExecutorService {
        return Executors.newSingleThreadExecutor(v1_2.a).apply {
            i6.q_2.e(this)
        }
    }

    /**
     * Returns 1 when zzafVar.n is set and 0 when it is null.
     */
    override fun a(zzafVar: zzaf): Int {
        return if (zzafVar.n != null) 1 else 0
    }

    /**
     * Creates a state flow holding [initialValue]; a null value is stored as a placeholder object.
     */
    fun toStateFlow(initialValue: Any?): o_2<Any> {
        val initial = initialValue ?: com.google.android.play.core.assetpacks.s_2.d
        return w_2(initial)
    }

    /**
     * Reads the key "tnc_config" followed by i, so i = 2 reads "tnc_config2". It yields "" when
     * the store d is null, when the stored value is missing or not a String, or when any exception
     * is thrown.
     */
    fun getTncConfig(context: Context, i: Int): String {
        return try {
            q2.h_2.c().b(i).d?.a(context, "tnc_config$i", "")
                ?: ""
        } catch (e: Exception) {
            ""
        } as? String ?: ""
    }

    /**
     * Writes a one-entry map under the same key format that getTncConfig reads, so a value saved
     * with i = 2 is read back by getTncConfig(context, 2). Nothing is written when d is null, and
     * exceptions are swallowed.
     */
    fun saveTncConfig(context: Context, str: String, i: Int) {
        try {
            val arrayMap: MutableMap<String, String> = LinkedHashMap()
            arrayMap["tnc_config$i"] = str
            r2.a_2.a("MultiProcessFileUtils", "saveData = $str")
            q2.h_2.c().b(i).d?.a(context, arrayMap)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns null without trying anything when either name is empty. The class is loaded and
     * initialized from up to three loaders in turn: the thread's context loader (or this object's
     * loader when there is none), this object's loader, then plain Class.forName.
     */
    fun findMethod(str: String, str2: String, vararg clsArr: Class<*>?): Method? {
        var cls: Class<*>
        return if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            try {
                try {
                    cls = Class.forName(
                        str,
                        true,
                        Thread.currentThread().contextClassLoader ?: CommonUtils::class.java.classLoader
                    )
                } catch (e: ClassNotFoundException) {
                    try {
                        cls = Class.forName(str, true, CommonUtils::class.java.classLoader)
                    } catch (e2: ClassNotFoundException) {
                        cls = try {
                            Class.forName(str)
                        } catch (e3: ClassNotFoundException) {
                            // All three loaders failed, so this exits at once with null and
                            // nothing is logged.
                            return null
                        }
                    }
                }
                // getMethod finds only public methods, inherited ones included. A missing method
                // throws here and is logged below, and the caller gets null.
                return cls.getMethod(str2, *clsArr)
            } catch (th: Throwable) {
                f.b_2.e("TTClassLoader", "get method: $str, $str2", th)
                null
            }
        } else {
            null
        }
    }

    /**
     * Gives null when r0.b_2.a returns no object or "values" is absent. It gives "" when "values"
     * lacks "data", so {"values":{"data":"x"}} yields "x".
     */
    fun getValuesData(str: String): String? {
        var optString = str
        val jsonObject = r0.b_2.a(optString)
        return if (jsonObject == null) {
            null
        } else optString
            .let { jsonObject.optJSONObject("values") }
            ?.optString("data")
    }

    /**
     * Same lookup as getValuesData but reads "clickArea" from the "values" object.
     */
    fun getClickArea(str: String): String? {
        var optString = str
        val jsonObject = r0.b_2.a(optString)
        return if (jsonObject == null) {
            null
        } else optString
            .let { jsonObject.optJSONObject("values") }
            ?.optString("clickArea")
    }
    /**
     * A null closeable is ignored. Runtime exceptions from close are rethrown, and checked ones
     * such as IOException are dropped.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e;
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    fun logOmidError(msg: String, e: java.lang.Exception?){
        Log.e("OMIDLIB", msg, e)
    }

    /**
     * Adds amount, or subtracts it when negative, only while y1.k_2.c().h exists and its h()
     * returns true. A null counter is skipped.
     */
    fun addIfActive(al: AtomicLong?, amount: Int) {
        val mSSWebView: com.bytedance.sdk.openadsdk.c.a.i? = y1.k_2.c().h
        if (mSSWebView != null && mSSWebView.h()) {
            if (al != null) {
                al.getAndAdd(amount.toLong())
            }
        }
    }

    /**
     * Runs action only for a b_2 result and returns the argument unchanged for chaining.
     */
    fun onFailure(result: b0_2<*>, action: (b0_2.b_2) -> Unit): b0_2<*> {
        when (result) {
            is b0_2.c_2 -> {}
            is b0_2.b_2 -> action(result)
        }
        return result
    }

    /**
     * Passes the b field of a c_2 result to action, and leaves b_2 results alone.
     */
    fun onSuccess(result: b0_2<*>, action: (Any?) -> Unit): b0_2<*> {
        when (result) {
            is b0_2.c_2 -> action(result.b)
            is b0_2.b_2 -> {}
        }
        return result
    }

    /**
     * Treats only c_2 as success, so every other subtype counts as failure.
     */
    fun isSuccess(result: b0_2<*>): Boolean {
        return result is b0_2.c_2
    }

    /**
     * Style numbers follow DateFormat's FULL (0) to SHORT (3) constants. The date and time
     * patterns are joined with a space, so (2, 3) gives "MMM d, yyyy h:mm a". Time styles 0 and 1
     * yield the same pattern, and any style outside 0..3 throws IllegalArgumentException.
     */
    fun createDateFormat(i: Int, i2: Int): DateFormat {
        return SimpleDateFormat(
            when (i) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $i")
            } + " " + when (i2) {
                0 -> "h:mm:ss a z"
                1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $i2")
            }, Locale.US
        )
    }

    /**
     * Zero passes. A negative value throws IllegalArgumentException whose message names str.
     */
    fun checkNonNegative(i: Int, str: String): Int {
        require(i >= 0) { "$str cannot be negative but was: $i" }
        return i
    }

    /**
     * Uses the context element under key z_2.a_2.c when there is one. If the lookup or the handler
     * throws something other than exception, that throwable is wrapped, the original is attached
     * as suppressed, and the wrapper goes to a0_2.a. A rethrow of exception itself is forwarded
     * unchanged.
     */
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            val handler = context[z_2.a_2.c]
            if (handler != null) {
                handler.handleException(exception)
                return
            }
        } catch (thr: Throwable) {
            val up: Throwable
            if (exception !== thr) {
                up = RuntimeException("Exception while trying to handle coroutine exception", thr)
                up.addSuppressed(exception)
            } else {
                up = exception
            }
            a0_2.a(context, up)
            return
        }
        a0_2.a(context, exception)
    }

    /**
     * Runs [block] on [value] with [completion] directly and returns its result, or
     * [COROUTINE_SUSPENDED] while it is still running or waiting for children.
     */
    fun runCoroutineUnintercepted(completion: q_2<*>, value: Any?, block: (Any?, Any?) -> Any?): Any? {
        // Exceptions from block are wrapped in t_2 rather than propagated, so they reach
        // completion.Z like any other result.
        val result = try {
            block.invoke(value, completion)
        } catch (e: Throwable) {
            t_2(e)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // The state returned by Z decides the outcome: o0.a_2.e reports suspension, a t_2 rethrows
        // its a, and any other state is unwrapped by o0.a_2.c.
        val state = completion.Z(result)
        if (state === o0.a_2.e) {
            return COROUTINE_SUSPENDED
        }
        if (state is t_2) {
            throw state.a
        }
        return o0.a_2.c(state)
    }

    /**
     * Catching InterruptedException clears the thread's interrupt flag, so this sets it again for
     * code further up the stack.
     */
    fun restoreInterruptStatus(th: Throwable) {
        if (th is InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Copies the elements of [collection] into a new array, also when the collection
     * yields more or fewer elements than its size reported.
     */
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        // The reported size is only a first guess. Each pass stores one element and then checks
        // for the next, so a collection of reported size 5 that yields 3 elements ends in a
        // trimmed array of length 3.
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        var i: Int = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // grow by about half, capped just below Int.MAX_VALUE
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }
                result = Arrays.copyOf(result, newSize)
            } else {
                if (!iterator.hasNext()) return Arrays.copyOf(result, i)
            }
        }
    }

    /**
     * Follows the Collection.toArray(T[]) contract. Elements go into endArray when they fit,
     * otherwise into a new array of its component type. An empty collection only nulls
     * endArray[0], when that slot exists.
     */
    fun toTypedArray(collection: Collection<*>, endArray: Array<Any?>): Array<Any?> {
        var endArr = endArray
        val size = collection.size
        if(size == 0){
            if(endArr.size > 0)
                endArr[0] = null
        }else{
            val iterator = collection.iterator()
            if (!iterator.hasNext()){
                if(endArr.size > 0)
                    endArr[0] = null
            }else{
                var result: Array<Any?>
                if (size <= endArr.size) {
                    result = endArr
                } else {
                    @Suppress("UNCHECKED_CAST")
                    result = java.lang.reflect.Array.newInstance(endArr.javaClass.componentType, size) as Array<Any?>
                }
                var i: Int = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) {
                            // The array is exactly full, so it is returned as is and no null
                            // marker is written after the last element.
                            endArr = result
                            break
                        }
                        // grow by about half, capped just below Int.MAX_VALUE
                        var newSize = (i * 3 + 1) ushr 1
                        if (newSize <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newSize = Int.MAX_VALUE - 2
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else {
                        if (!iterator.hasNext()) {
                            // Writing into the caller's array marks its end with null, so 2
                            // elements in a length-4 array leave [a, b, null, old]. A grown array
                            // is instead trimmed to the element count.
                            if (result === endArr) {
                                endArr[i] = null
                            } else {
                                endArr = Arrays.copyOf(result, i)
                            }
                            break
                        }
                    }
                }

            }
        }
        return endArr
    }

    /**
     * Maps 0..5 to 1..6. Any other index, negative ones included, falls back to 1, so fromIndex(3)
     * is 4 and fromIndex(9) is 1.
     */
    fun fromIndex(i: Int): Int {
        for (intValue in intArrayOf(1, 2, 3, 4, 5, 6)) {
            if ((intValue - 1) == i) {
                return intValue
            }
        }
        return 1
    }

    override fun b() {
    }

    /**
     * Quote, apostrophe and backslash get a backslash, codes 7 to 13 use letter escapes, and
     * 32..126 are copied as is. Everything else becomes a backslash and three octal digits. The
     * builder starts at one char per byte and grows as escapes add more.
     */
    fun escapeBytes(zzgpw: zzgpw): String {
        val sb = StringBuilder(zzgpw.q())
        for (i in 0 until zzgpw.q()) {
            val g: Int = zzgpw.g(i).toInt()
            if (g == 34) {
                sb.append("\\\"")
            } else if (g == 39) {
                sb.append("\\'")
            } else if (g != 92) {
                when (g) {
                    7 -> {
                        sb.append("\\a")
                        continue
                    }
                    8 -> {
                        sb.append("\\b")
                        continue
                    }
                    9 -> {
                        sb.append("\\t")
                        continue
                    }
                    10 -> {
                        sb.append("\\n")
                        continue
                    }
                    11 -> {
                        sb.append("\\v")
                        continue
                    }
                    12 -> {
                        sb.append("\\f")
                        continue
                    }
                    13 -> {
                        sb.append("\\r")
                        continue
                    }
                    else -> if (g in 32..126) sb.append(g.toChar()) else {
                        sb.append('\\')
                        // The masks keep only the low eight bits, so 200 and a sign-extended -56
                        // both give "\310", and 0 gives "\000".
                        sb.append((48 + (g ushr 6 and 3)).toChar())
                        sb.append((48 + (g ushr 3 and 7)).toChar())
                        sb.append((48 + (g and 7)).toChar())
                    }
                }
            } else {
                sb.append("\\\\")
            }
        }
        return sb.toString()
    }

    /**
     * Same escaping rules as the zzgpw overload, with f() as the length and d(i) as the value at
     * each index.
     */
    fun escapeBytes(zzeeVar: zzee): String {
        val sb = StringBuilder(zzeeVar.f())
        for (i in 0 until zzeeVar.f()) {
            val d: Int = zzeeVar.d(i).toInt()
            if (d == 34) {
                sb.append("\\\"")
            } else if (d == 39) {
                sb.append("\\'")
            } else if (d != 92) {
                when (d) {
                    7 -> {
                        sb.append("\\a")
                        continue
                    }
                    8 -> {
                        sb.append("\\b")
                        continue
                    }
                    9 -> {
                        sb.append("\\t")
                        continue
                    }
                    10 -> {
                        sb.append("\\n")
                        continue
                    }
                    11 -> {
                        sb.append("\\v")
                        continue
                    }
                    12 -> {
                        sb.append("\\f")
                        continue
                    }
                    13 -> {
                        sb.append("\\r")
                        continue
                    }
                    else -> if (d in 32..126) sb.append(d.toChar()) else {
                        sb.append('\\')
                        sb.append((48 + (d ushr 6 and 3)).toChar());
                        sb.append((48 + (d ushr 3 and 7)).toChar());
                        sb.append((48 + (d and 7)).toChar());
                    }
                }
            } else {
                sb.append("\\\\")
            }
        }
        return sb.toString()
    }

}
