/*
 * Declares R$integer, an empty final class that has no members.
 */
package com.melravia.snackprogressbar;

public final class R$integer {
}
