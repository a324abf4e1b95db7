/*
 * Declares R$anim as an empty final class with no members.
 */
package com.melravia.snackprogressbar;

public final class R$anim {
}
