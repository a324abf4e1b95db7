/*
 * Pairs one ViewGroupWalker with a RootViewVisitor that passes the walker on as the visitor for
 * each root.
 */
package app.impression;

public final class ImpressionTracker {
    public final ViewGroupWalker groupWalker = new ViewGroupWalker();
    public final RootViewVisitor rootVisitor = new RootViewVisitor(groupWalker);

    public ImpressionTracker() {
    }

}
