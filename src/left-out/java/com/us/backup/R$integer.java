/*
 * Declares an empty holder for integer resource IDs, with no constants.
 */
package com.us.backup;

public final class R$integer {
}
