/*
 * Declares R$dimen as an empty final class without any members.
 */
package com.melravia.snackprogressbar;

public final class R$dimen {
}
