package app.backup.ui

import android.app.Application
import viewmodel.SmsViewModel

/** The calendar view model under the name the Drive tab's Java helpers use. */
class EventsViewModel(application: Application) : SmsViewModel(application)
