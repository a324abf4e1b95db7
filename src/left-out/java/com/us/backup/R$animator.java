/*
 * Declares an empty holder for animator resource IDs, with no constants.
 */
package com.us.backup;

public final class R$animator {
}
