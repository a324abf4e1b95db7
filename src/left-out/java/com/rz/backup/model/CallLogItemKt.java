/*
 * Turns raw call-log values into display text: a type code into a localized call-kind label, and a
 * duration in seconds into a formatted minutes-and-seconds string.
 */
package com.rz.backup.model;

import all.backup.restore.R;

import android.content.Context;

import c0.Intrinsics;

import java.util.Arrays;

public final class CallLogItemKt {
    public static final String getParseType(Context context, String type) {
        // Fetched first, outside the try, so it serves both as the label for unmatched codes and
        // as the fallback when a later lookup throws.
        String string = context.getString(R.string.IN_COMING_CALL);
        try {
            // Code "2" maps to outgoing, "3" to missed, and any other value, such as "1", to
            // incoming.
            if (Intrinsics.areEqual(type, "2")) {
                String outgoing = context.getString(R.string.OUT_GOING_CALL);
                return outgoing;
            } else if (!Intrinsics.areEqual(type, "3")) {
                return string;
            } else {
                String missed = context.getString(R.string.MISSED_CALL);
                return missed;
            }
        } catch (Exception ignored) {
            return string;
        }
    }

    public static final String parsedDuration(Context context, String it) {
        try {
            // The text holds whole seconds: "125" gives 2 minutes and 5 seconds passed to the
            // call_duration format. Text that does not parse, or a failing lookup or format,
            // yields "0 secs".
            long parseLong = Long.parseLong(it);
            String string = context.getString(R.string.call_duration);
            long secondsPerMinute = 60;
            String format = String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(parseLong / secondsPerMinute), Long.valueOf(parseLong % secondsPerMinute)}, 2));
            return format;
        } catch (Exception ignored) {
            return "0 secs";
        }
    }
}
