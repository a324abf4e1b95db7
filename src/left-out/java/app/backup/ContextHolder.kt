/*
 * Keeps a Context behind the shared one-argument companion factory.
 */
package app.backup

import android.content.Context
import app.util.SingletonHolder as RepoFactory

class ContextHolder(private val context: Context) {
    companion object : RepoFactory<ContextHolder, Context>(::ContextHolder)
}
