/*
 * A final class whose package-private constructor keeps instantiation within this package.
 */
package net.mivorio.dev498102.app496526;

public final class PrivateCtorTag {
  
    PrivateCtorTag() {}
}
