/*
 * Declares R$bool as an empty final class with no members.
 */
package com.melravia.snackprogressbar;

public final class R$bool {
}
