/*
 * Declares an empty holder for raw resource IDs, with no constants.
 */
package com.us.backup;

public final class R$raw {
}
