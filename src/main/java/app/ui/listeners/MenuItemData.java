/*
 * Immutable value that pairs two int fields, name and image, with equality and hashing over both.
 */
package app.ui.listeners;


public final class MenuItemData {
    public final int name;
    public final int image;

    public MenuItemData(int name, int image) {
        this.name = name;
        this.image = image;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuItemData)) {
            return false;
        }
        MenuItemData data = (MenuItemData) other;
        if (this.name != data.name) {
            return false;
        }
        return this.image == data.image;
    }

    public final int hashCode() {
        // For example, name 2 and image 3 hash to 2 * 31 + 3 = 65, so equal objects always share a
        // hash.
        return (this.name * 31) + this.image;
    }

    public final String toString() {
        // For the example above this prints MenuItem(name=2, image=3).
        StringBuilder builder = new StringBuilder("MenuItem(name=");
        builder.append(this.name);
        builder.append(", image=");
        return builder.append(this.image).append(')').toString();
    }
}
