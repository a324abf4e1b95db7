package permissions

/** A screen told of the outcome of a runtime permission request. */
interface PermissionListener {
    fun onPermissionResult(result: PermissionResult)
}

/** The permissions a request granted. */
class PermissionResult(val granted: List<String>)
