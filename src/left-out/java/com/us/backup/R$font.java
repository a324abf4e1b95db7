/*
 * Declares an empty holder for font resource IDs, with no constants.
 */
package com.us.backup;

public final class R$font {
}
