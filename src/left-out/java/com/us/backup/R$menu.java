/*
 * Declares an empty holder for menu resource IDs, with no constants.
 */
package com.us.backup;

public final class R$menu {
}
