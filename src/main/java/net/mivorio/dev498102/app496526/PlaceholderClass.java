/*
 * An empty final class with no fields, methods or declared constructors.
 */
package net.mivorio.dev498102.app496526;

public final class PlaceholderClass {
}
