package net.mivorio.dev498102.app496526;

/** Holds the shared tag instance. */
final class TagHolder {
  
    /**
     * One instance is created when the class first loads, and every user shares it.
     */
    public static final PrivateCtorTag token = new PrivateCtorTag();
}
