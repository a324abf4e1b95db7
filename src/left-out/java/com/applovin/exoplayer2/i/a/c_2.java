/*
 * Base decoder that pools ten input buffers and two output buffers, and reorders submitted inputs
 * by time before decoding them. A caller takes an input with h(), fills it and hands it back
 * through b(). b() either recycles it or stamps a sequence number on it and puts it in a priority
 * queue. e() drains queued inputs whose time has reached the position set by a(long), feeds each
 * to the subclass's a(j_2), f() and g(), and wraps the result in a free output buffer. c() resets
 * the counters and returns every queued or held input to the pool.
 */
package com.applovin.exoplayer2.i.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.c.f_2;
import com.applovin.exoplayer2.c.i;
import com.applovin.exoplayer2.i.g_2;
import com.applovin.exoplayer2.i.h_2;
import com.applovin.exoplayer2.i.j_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.ai;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class c_2 implements g_2 {

    /**
     * Free input buffers; h() takes from the front, and a(a_2) clears buffers and adds them back.
     */
    private final ArrayDeque<a_2> a = new ArrayDeque<>();
    private final ArrayDeque<k_2> b;
    private final PriorityQueue<a_2> c;
    /**
     * The one input currently handed out by h(); it must come back through b() before another can
     * be taken.
     */
    @Nullable
    private a_2 d;
    /**
     * Next sequence number, which keeps inputs with equal times in submission order; c() resets it
     * to zero.
     */
    private long f;
    /**
     * Current position; e() decodes only queued inputs whose time is at or below this value.
     */
    private long e;

    public c_2() {
        for (int inputIndex = 0; inputIndex < 10; ++inputIndex) {
            a.add(new a_2());
        }

        b = new ArrayDeque<>();

        for (int outputIndex = 0; outputIndex < 2; ++outputIndex) {
            // Each output buffer keeps a callback into this decoder, so releasing the buffer hands
            // it back here.
            b.add(new b_2(this::a));
        }

        c = new PriorityQueue<>();
    }

    private void a(a_2 inputBuffer) {
        inputBuffer.a();
        a.add(inputBuffer);
    }

    public abstract void a(j_2 inputBuffer);

    public abstract boolean f();

    public abstract com.applovin.exoplayer2.i.f_2 g();

    public void a(k_2 outputBuffer) {
        outputBuffer.a();
        b.add(outputBuffer);
    }

    @Override
    @Nullable
    public Object a() throws f_2 {
        return h();
    }

    @Override
    @Nullable
    public Object b() throws f_2 {
        return e();
    }

    @Override
    public void a(Object inputBuffer) throws f_2 {
        b((j_2) inputBuffer);
    }

    @Override
    public void a(long position) {
        e = position;
    }

    @Override
    public void d() {
    }

    public void b(j_2 inputBuffer) throws h_2 {
        // Only the buffer last returned by h() may be queued back.
        com.applovin.exoplayer2.l.a_2.a(inputBuffer == d);
        a_2 pendingBuffer = (a_2) inputBuffer;
        if (pendingBuffer.b()) {
            a(pendingBuffer);
        } else {
            // Example: three inputs queued in turn get sequences 0, 1 and 2, so two inputs with
            // equal time leave the queue in that order.
            a_2.a(pendingBuffer, f++);
            c.add(pendingBuffer);
        }

        d = null;
    }

    /**
     * Takes a free output buffer, or returns null when both are in use.
     */
    @Nullable
    public final k_2 j() {
        return b.pollFirst();
    }

    public final long k() {
        return e;
    }

    @Override
    public void c() {
        f = 0L;
        e = 0L;

        while(!c.isEmpty()) {
            a(ai.a(c.poll()));
        }

        a_2 current = d;
        if (current != null) {
            a(current);
            d = null;
        }

    }

    @Nullable
    public k_2 e() throws h_2 {
        // With no free output buffer nothing can be returned, so the queued inputs are left
        // untouched.
        if (b.isEmpty()) {
            return null;
        }
        // Handle queued inputs whose time is not past the current position
        while(!c.isEmpty() && ai.a(c.peek()).d <= e) {
            a_2 pendingBuffer = ai.a(c.poll());
            k_2 outputBuffer;
            if (pendingBuffer.c()) {
                outputBuffer = ai.a(b.pollFirst());
                // A buffer with c() set is not decoded; its output only gets flag 4 set.
                outputBuffer.b(4);
            } else {
                a((j_2) pendingBuffer);
                if (!f()) {
                    // This input gave no new result, so it is recycled and the loop tries the next
                    // one without using an output buffer.
                    a(pendingBuffer);
                    continue;
                }
                com.applovin.exoplayer2.i.f_2 result = g();
                outputBuffer = ai.a(b.pollFirst());
                outputBuffer.a(pendingBuffer.d, result, Long.MAX_VALUE);
            }
            // The input returns to the pool once its output is built, so each call returns at most
            // one output.
            a(pendingBuffer);
            return outputBuffer;
        }

        return null;
    }

    @Nullable
    public j_2 h() throws h_2 {
        com.applovin.exoplayer2.l.a_2.b(d == null);
        if (a.isEmpty()) {
            return null;
        }
        return d = a.pollFirst();
    }

    public static final class b_2 extends k_2 {

        private i.a_2<b_2> c;

        public b_2(i.a_2<b_2> owner) {
            c = owner;
        }

        @Override
        public final void f() {
            c.releaseOutputBuffer(this);
        }
    }

    public static final class a_2 extends j_2 implements Comparable {

        private long g;

        private a_2() {
        }

        public static long a(c_2.a_2 pendingBuffer, long sequence) {
            pendingBuffer.g = sequence;
            return sequence;
        }

        /**
         * Orders buffers with c() unset before those with it set, then by time d, then by sequence
         * g. Example: two buffers with d of 100 and sequences 3 and 5 give a difference of -2, so
         * the buffer with sequence 3 sorts first.
         */
        public int a(c_2.a_2 other) {
            boolean thisFlag = c();
            boolean otherFlag = other.c();
            int greater = 1;
            if (thisFlag != otherFlag) {
                return !c() ? -1 : greater;
            }
            long diff = d - other.d;
            if (diff == 0L) {
                diff = g - other.g;
                if (diff == 0L) {
                    return 0;
                }
            }
            return diff <= 0L ? -1 : greater;
        }

        @Override
        public int compareTo(Object other) {
            return a((c_2.a_2) other);
        }
    }
}
