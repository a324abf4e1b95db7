/*
 * Declares an empty holder for array resource IDs, with no constants.
 */
package com.us.backup;

public final class R$array {
}
