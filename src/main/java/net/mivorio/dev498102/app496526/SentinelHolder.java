/*
 * Holds a shared Sentinel that is created once, when this class is first initialized.
 */
package net.mivorio.dev498102.app496526;

final class SentinelHolder {
    public static final Sentinel INSTANCE = new Sentinel((byte) 0);
}
