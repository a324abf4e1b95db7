/*
 * Declares an empty holder for mipmap resource IDs, with no constants.
 */
package com.us.backup;

public final class R$mipmap {
}
