/*
 * Declares an empty holder for interpolator resource IDs, with no constants.
 */
package com.us.backup;

public final class R$interpolator {
}
