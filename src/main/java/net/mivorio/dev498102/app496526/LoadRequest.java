package net.mivorio.dev498102.app496526;

/** Storage class for pending requests. */
final class LoadRequest {
  /**
   * Set by the adapter after construction. Delivery tasks skip a null callback.
   */
  public DrawableCallback callback;
  public int position;

  final IconLoader loader;

  LoadRequest (final IconLoader loader) { this.loader = loader; }
}
