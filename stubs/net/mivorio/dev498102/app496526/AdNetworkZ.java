// Stand-in for the AdNetworkZ ad-network adapter, whose SDK is not in this build: it never shows.
package net.mivorio.dev498102.app496526;

final class AdNetworkZ extends AbsentNetworkPromo {
}
