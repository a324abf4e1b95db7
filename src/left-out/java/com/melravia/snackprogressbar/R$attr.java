/*
 * Declares R$attr, an empty final class that holds no members.
 */
package com.melravia.snackprogressbar;

public final class R$attr {
}
