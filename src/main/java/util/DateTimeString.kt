package util

import app.util.DialogUtils

/** A time in milliseconds as the app shows dates and times (DialogUtils.readableDateTime). */
fun Long.toDateTimeString(): String = DialogUtils.formatDate(this)
