/*
 * Allocator whose allocate always throws UnsupportedOperationException naming the requested class.
 */
package allocation;

public final class UnsupportedAllocator extends ObjectAllocator {
  @Override
  public final <T> T allocate(Class<T> rawType) {
    throw new UnsupportedOperationException("Cannot allocate " + rawType);
  }
}
