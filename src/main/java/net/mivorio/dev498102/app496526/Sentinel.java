/*
 * Stateless marker type. Outside this class, instances come only through the package-private byte
 * constructor.
 */
package net.mivorio.dev498102.app496526;

public final class Sentinel {
    private Sentinel() {
    }

    Sentinel(byte b) {
        this();
    }
}
