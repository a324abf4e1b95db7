/*
 * Declares an empty holder for boolean resource IDs, with no constants.
 */
package com.us.backup;

public final class R$bool {
}
