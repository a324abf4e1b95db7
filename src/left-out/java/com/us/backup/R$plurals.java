/*
 * Declares an empty holder for plurals resource IDs, with no constants.
 */
package com.us.backup;

public final class R$plurals {
}
