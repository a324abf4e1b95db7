/*
 * Declares an empty holder for XML resource IDs, with no constants.
 */
package com.us.backup;

public final class R$xml {
}
