/*
 * Holds one int array of four consecutive attribute resource IDs.
 */
package com.us.backup;

public final class R$styleable {
    public static final int[] attrs = new int[]{2130968831, 2130968832, 2130968833, 2130968834};
}
