package unnamed;

/**
 * The rewarded-video modules, in their default order: Facebook, AdMob, MoPub, UPLTV.
 */
public class AdIdTable {
    public static final int[] ids = new int[]{1005, 1010, 1011, 1012};
}
