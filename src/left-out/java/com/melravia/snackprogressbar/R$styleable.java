/*
 * Declares R$styleable, an empty final class that holds no members.
 */
package com.melravia.snackprogressbar;

public final class R$styleable {
}
