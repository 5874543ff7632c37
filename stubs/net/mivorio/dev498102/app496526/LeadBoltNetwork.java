// Stand-in for the LeadBoltNetwork ad-network adapter, whose SDK is not in this build: it never shows.
package net.mivorio.dev498102.app496526;

final class LeadBoltNetwork extends AbsentNetworkPromo {
}
