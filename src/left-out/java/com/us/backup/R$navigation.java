/*
 * Declares an empty holder for navigation resource IDs, with no constants.
 */
package com.us.backup;

public final class R$navigation {
}
