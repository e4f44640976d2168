// Stand-in for an outside SDK that can't be had here. It does nothing.
package com.bfarm.core;

public class BFarm {

    public static void unLockFarmLoading(boolean lock) {
    }
}
