/*
 * Keeps one static slot per promo network and forwards the activity pause, resume and prepare
 * events to each network that exists, always in the same fixed order. As a FallbackListener it
 * tracks a fallback position that is shared by all instances. When a shown promo view asks for a
 * fallback, it moves that position forward, searches for the next network to use, registers itself
 * as that network's listener and binds the network into the matching child of the promo view.
 */
package net.mivorio.dev498102.app496526;

import android.app.Activity;
import android.view.View;

public final class AdManager implements FallbackListener {
    private static final boolean loggingEnabled = false;
    private static NoOpNetworkG noOpNetworkG;
    private static NoOpNetworkF noOpNetworkF;
    private static NoOpNetworkE noOpNetworkE;
    private static NoOpNetworkN noOpNetworkN;
    private static NoOpNetworkD noOpNetworkD;
    private static AdNetworkO adNetworkO;
    private static AdNetworkZ adNetworkZ;
    private static AdNetworkW adNetworkW;
    private static AdNetworkCf adNetworkCf;
    private static AdNetworkCe adNetworkCe;
    private static AdNetworkB adNetworkB;
    private static AdNetworkJ adNetworkJ;
    private static AdNetworkQ adNetworkQ;
    private static AdNetworkR adNetworkR;
    private static LeadBoltNetwork leadBoltNetwork;
    private static boolean networksInitialized = false;
    /**
     * The field is static, so every AdManager instance reads and moves the same position. reset
     * sets it back to 0 and each fallback with a view advances it by one.
     */
    private static int currentFallbackIndex = 0;
    // Per-network indices; -1 means the network is not used.
    private static int adNetworkBIndex = -1;
    private static int adNetworkJIndex = -1;
    private static int adNetworkQIndex = -1;
    private static int adNetworkRIndex = -1;
    private static int noOpNetworkDIndex = -1;
    private static int adNetworkOIndex = -1;
    private static int leadBoltIndex = 0;
    private static int adNetworkZIndex = -1;
    private static int noOpNetworkGIndex = -1;
    private static int adNetworkWIndex = -1;
    private static int noOpNetworkNIndex = -1;
    private static int adNetworkCeIndex = -1;
    private static int noOpNetworkFIndex = -1;
    private static int noOpNetworkEIndex = -1;
    private static int adNetworkCfIndex = -1;
    private static int adNetworkBFallbackIndex = -1;
    private static int adNetworkJFallbackIndex = -1;
    private static int adNetworkQFallbackIndex = -1;
    private static int adNetworkRFallbackIndex = -1;
    private static int noOpNetworkDFallbackIndex = -1;
    private static int adNetworkOFallbackIndex = -1;
    private static int leadBoltFallbackIndex = -1;
    private static int adNetworkZFallbackIndex = -1;
    private static int noOpNetworkGFallbackIndex = -1;
    private static int adNetworkWFallbackIndex = -1;
    private static int noOpNetworkNFallbackIndex = -1;
    private static int adNetworkCeFallbackIndex = -1;
    private static int noOpNetworkFFallbackIndex = -1;
    private static int noOpNetworkEFallbackIndex = -1;
    private static int adNetworkCfFallbackIndex = -1;
    private static final boolean leadBoltEnabled = false;
    /**
     * With leadBoltEnabled false this is max(0, 9) = 9, and enabling it gives max(1, 9) = 9 as
     * well, so the search in fallback stops once the index passes 9.
     */
    private static final int maxFallbackIndex = Math.max(leadBoltEnabled ? 1 : 0, 9);

    static void placeholder() {
    }

    /**
     * Each network is null-checked because a slot only holds an instance once one has been
     * assigned. Forwarding follows the field order, so networks earlier in the list hear the event
     * first.
     */
    static void onPause(Activity activity) {
        if (adNetworkB != null) {
            adNetworkB.onPause(activity);
        }
        if (adNetworkJ != null) {
            adNetworkJ.onPause(activity);
        }
        if (adNetworkQ != null) {
            adNetworkQ.onPause(activity);
        }
        if (adNetworkR != null) {
            adNetworkR.onPause(activity);
        }
        if (noOpNetworkD != null) {
            noOpNetworkD.onPause(activity);
        }
        if (adNetworkO != null) {
            adNetworkO.onPause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPause(activity);
        }
        if (adNetworkZ != null) {
            adNetworkZ.onPause(activity);
        }
        if (noOpNetworkG != null) {
            noOpNetworkG.onPause(activity);
        }
        if (adNetworkW != null) {
            adNetworkW.onPause(activity);
        }
        if (noOpNetworkN != null) {
            noOpNetworkN.onPause(activity);
        }
        if (adNetworkCe != null) {
            adNetworkCe.onPause(activity);
        }
        if (noOpNetworkF != null) {
            noOpNetworkF.onPause(activity);
        }
        if (noOpNetworkE != null) {
            noOpNetworkE.onPause(activity);
        }
        if (adNetworkCf != null) {
            adNetworkCf.onPause(activity);
        }
    }

    /**
     * Same null-checked fixed order as onPause, so a network that exists hears resume and pause in
     * matching order.
     */
    static void onResume(Activity activity) {
        if (adNetworkB != null) {
            adNetworkB.onResume(activity);
        }
        if (adNetworkJ != null) {
            adNetworkJ.onResume(activity);
        }
        if (adNetworkQ != null) {
            adNetworkQ.onResume(activity);
        }
        if (adNetworkR != null) {
            adNetworkR.onResume(activity);
        }
        if (noOpNetworkD != null) {
            noOpNetworkD.onResume(activity);
        }
        if (adNetworkO != null) {
            adNetworkO.onResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(activity);
        }
        if (adNetworkZ != null) {
            adNetworkZ.onResume(activity);
        }
        if (noOpNetworkG != null) {
            noOpNetworkG.onResume(activity);
        }
        if (adNetworkW != null) {
            adNetworkW.onResume(activity);
        }
        if (noOpNetworkN != null) {
            noOpNetworkN.onResume(activity);
        }
        if (adNetworkCe != null) {
            adNetworkCe.onResume(activity);
        }
        if (noOpNetworkF != null) {
            noOpNetworkF.onResume(activity);
        }
        if (noOpNetworkE != null) {
            noOpNetworkE.onResume(activity);
        }
        if (adNetworkCf != null) {
            adNetworkCf.onResume(activity);
        }
    }

    /**
     * Gives every existing network the activity to prepare with, using the same order and null
     * checks as the other lifecycle calls.
     */
    static void onPrepare(Activity activity) {
        if (adNetworkB != null) {
            adNetworkB.onPrepare(activity);
        }
        if (adNetworkJ != null) {
            adNetworkJ.onPrepare(activity);
        }
        if (adNetworkQ != null) {
            adNetworkQ.onPrepare(activity);
        }
        if (adNetworkR != null) {
            adNetworkR.onPrepare(activity);
        }
        if (noOpNetworkD != null) {
            noOpNetworkD.onPrepare(activity);
        }
        if (adNetworkO != null) {
            adNetworkO.onPrepare(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPrepare(activity);
        }
        if (adNetworkZ != null) {
            adNetworkZ.onPrepare(activity);
        }
        if (noOpNetworkG != null) {
            noOpNetworkG.onPrepare(activity);
        }
        if (adNetworkW != null) {
            adNetworkW.onPrepare(activity);
        }
        if (noOpNetworkN != null) {
            noOpNetworkN.onPrepare(activity);
        }
        if (adNetworkCe != null) {
            adNetworkCe.onPrepare(activity);
        }
        if (noOpNetworkF != null) {
            noOpNetworkF.onPrepare(activity);
        }
        if (noOpNetworkE != null) {
            noOpNetworkE.onPrepare(activity);
        }
        if (adNetworkCf != null) {
            adNetworkCf.onPrepare(activity);
        }
    }

    /**
     * Nothing to do: no network needs to hear of a start.
     */
    static void inspectNetworks() {
    }

    /**
     * Nothing to do: no network needs to hear of a stop.
     */
    static void inspectNetworksAgain() {
    }

    /**
     * Puts the shared position back at the start, so the next fallback searches again from index
     * 1.
     */
    @Override
    public final void reset() {
        currentFallbackIndex = 0;
    }

    /**
     * Does nothing when promoView is null; the shared position then stays unchanged.
     */
    @Override
    public final void fallback(Activity activity, View promoView) {
        PromoBase promoBase;
        if (promoView != null) {
            // The position is stored before the search, so repeated calls keep moving forward even
            // when the search finds nothing. For example, from 0 the search starts at i = 1.
            int i = currentFallbackIndex + 1;
            currentFallbackIndex = i;
            // Search the remaining fallback slots for an enabled network.
            while (true) {
                // Trace with leadBoltEnabled false: starting at i = 1, the middle branch cannot
                // match, so i climbs to 10, passes maxFallbackIndex 9 and the loop ends with
                // promoBase null. Nothing is then bound.
                if (i > maxFallbackIndex) {
                    promoBase = null;
                    break;
                } else if (leadBoltEnabled && i == -1) {
                    // The network is created the first time it is picked and then reused on later
                    // fallbacks.
                    if (leadBoltNetwork == null) {
                        leadBoltNetwork = new LeadBoltNetwork();
                    }
                    promoBase = leadBoltNetwork;
                    break;
                } else {
                    i++;
                }
            }
            if (promoBase != null) {
                // Setting this manager as the listener lets the chosen network report back through
                // reset or fallback. Marking it shown records that it has taken the slot.
                promoBase.fallbackListener = this;
                promoBase.isShown = true;
            }
            if (promoBase != null) {
                // The network's layout id selects its child inside the promo view. When no such
                // child exists, the network is not bound.
                View findView = ViewUtil.findView(promoView, promoBase.getLayoutId());
                if (findView != null) {
                    promoBase.bindView(activity, findView);
                }
            }
        }
    }
}
