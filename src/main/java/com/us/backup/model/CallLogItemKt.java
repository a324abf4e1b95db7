/*
 * Turns raw call log values into display strings. One method maps a type code to a localized
 * label, and the other turns a duration in seconds into a minutes-and-seconds string.
 */
package com.us.backup.model;

import all.backup.restore.R;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CallLogItemKt {
    @NotNull
    public static final String getParseType(@NotNull Context context, @Nullable String type) {
        // The incoming label is the default, returned for null and for any code other than "2" or
        // "3".
        String label = context.getString(R.string.IN_COMING_CALL);
        try {
            // Codes are compared as strings: "2" means outgoing and "3" means missed.
            if (Intrinsics.areEqual(type, "2")) {
                String outgoing = context.getString(R.string.OUT_GOING_CALL);
                return outgoing;
            } else if (!Intrinsics.areEqual(type, "3")) {
                return label;
            } else {
                String missed = context.getString(R.string.MISSED_CALL);
                return missed;
            }
        } catch (Exception ignored) {
            return label;
        }
    }

    @NotNull
    public static final String parsedDuration(@NotNull Context context, @NotNull String it) {
        try {
            // For example, "125" gives 2 and 5, which fill the call_duration template as minutes
            // and seconds.
            long seconds = Long.parseLong(it);
            String template = context.getString(R.string.call_duration);
            String format = String.format(template, Arrays.copyOf(new Object[]{Long.valueOf(seconds / ((long) 60)), Long.valueOf(seconds % ((long) 60))}, 2));
            return format;
        } catch (Exception ignored) {
            // A non-numeric input, or a template that rejects the two arguments, falls back to
            // this fixed text.
            return "0 secs";
        }
    }
}
