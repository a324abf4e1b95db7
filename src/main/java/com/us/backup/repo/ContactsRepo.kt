package com.us.backup.repo

/** The contacts repository under the name the contacts tasks and screens import. */
typealias ContactsRepo = app.backup.jobs.ContactsRepository
