/*
 * Holds two Int values, name and image. Its toString prints the label MenuItem rather than
 * MenuItem2.
 */
package app.backup.actions

internal data class MenuItem2(
    val name: Int,
    val image: Int
) {
    override fun toString(): String = "MenuItem(name=$name, image=$image)"
}
