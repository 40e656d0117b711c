/*
 * Maps ad objects from the Facebook, Google and MoPub SDKs to the AdSource classes that wrap them,
 * and maps numeric type ids to those same AdSource classes. A static block walks three parallel
 * arrays by index and fills both maps. Entry i of adClasses, providerClasses and typeIds therefore
 * belong together, so the arrays must keep the same order. createAdSource picks the wrapper class
 * for an SDK object, builds it by reflection and hands it the object. putProviderClass and
 * putClassForType can add or replace mappings afterwards.
 */
package unnamed;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mopub.mobileads.MoPubInterstitialAd;
import com.mopub.mobileads.MoPubRewardedVideoAd;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;

public class AdHandlerRegistry {
	// Ad Source and SDK class mapping
	public static final Class[] adClasses = new Class[]{
			// Facebook
			com.facebook.ads.NativeAd.class,
			com.facebook.ads.InterstitialAd.class,
			com.facebook.ads.AdView.class,
			com.facebook.ads.RewardedVideoAd.class,
			// Google
			NativeAppInstallAd.class,
			NativeContentAd.class,
			com.google.android.gms.ads.InterstitialAd.class,
			com.google.android.gms.ads.AdView.class,
			com.google.android.gms.ads.reward.RewardedVideoAd.class,
			// MoPub
			com.mopub.nativeads.NativeAd.class,
			MoPubView.class,
			MoPubInterstitialAd.class,
			MoPubRewardedVideoAd.class
	};
	/**
	 * Same order as adClasses; for example, index 8 pairs the AdMob RewardedVideoAd with
	 * AdMobRewardedVideoAdSource and with type id 38.
	 */
	public static final Class[] providerClasses = new Class[]{
			// Facebook
			FacebookNativeAdSource.class,
			FacebookInterstitialAdSource.class,
			FacebookBannerAdSource.class,
			FacebookRewardedVideoAdSource.class,
			// Google
			AdMobAppInstallAdSource.class,
			NativeContentAdSource.class,
			AdMobInterstitialAdSource.class,
			AdViewSource.class,
			AdMobRewardedVideoAdSource.class,
			// MoPub
			MoPubNativeAdSource.class,
			MoPubBannerAdSource.class,
			MoPubInterstitialAdSource.class,
			MoPubRewardedVideoAdSource.class,

	};

	// Ad Group; type ids in the same order as adClasses
	public static final Integer[] typeIds = new Integer[]{
			17,
			19,
			18,
			22,
			36,
			37,
			35,
			34,
			38,
			49,
			50,
			51,
			102,
	};

	public static final Integer[] typeGroupA = new Integer[]{
			36,
			37,
			35,
			34,
			49,
			50,
			51,
			65
	};

	/**
	 * Holds the four ids that typeIds pairs with the Facebook entries, in the same order.
	 */
	public static final Integer[] typeGroupB = new Integer[]{
			17,
			19,
			18,
			22
	};

	/**
	 * Holds the five ids that typeIds pairs with the Google entries.
	 */
	public static final Integer[] typeGroupC = new Integer[]{
			36,
			37,
			35,
			34,
			38
	};

	public static final Integer[] typeGroupD = new Integer[]{
			49,
			50,
			51,
			54
	};

	public static final Integer[] typeGroupE = new Integer[]{
			65
	};

	/**
	 * Holds the id that typeIds pairs with MoPubRewardedVideoAdSource.
	 */
	public static final Integer[] typeGroupF = new Integer[]{
			102
	};

	/**
	 * Only putClassForType writes this map, and a later put for the same id replaces the earlier
	 * class.
	 */
	private static HashMap<Integer, Class> classByTypeId = new HashMap<>();
	private static HashMap<Class, Class> providerByAdClass = new HashMap<>();
	static {
		// The loop bound is adClasses.length, so providerClasses and typeIds need at least as many
		// entries or the indexing throws.
		for (int i = 0; i < adClasses.length; i+=1) {
			putProviderClass(adClasses[i], providerClasses[i]);
			putClassForType(typeIds[i], providerClasses[i]);
		}
	}
	public static void putProviderClass(Class clsSdk, Class clsProvider) {
		providerByAdClass.put(clsSdk, clsProvider);
	}
	public static void putClassForType(int typeId, Class clsProvider) {
		classByTypeId.put(typeId, clsProvider);
	}
	public static AdSource createAdSource(Object object){

		// AdMob hands out subclasses; look them up by their registered base type
		Class cls = object.getClass();
		// HashMap lookup by Class is exact, so a subclass instance would miss. These checks
		// rewrite cls to its registered base type, testing install ads first, then content ads,
		// then rewarded video.
		if(NativeAppInstallAd.class.isAssignableFrom(cls))
			cls = NativeAppInstallAd.class;
		else if(NativeContentAd.class.isAssignableFrom(cls))
			cls = NativeContentAd.class;
		else if(com.google.android.gms.ads.reward.RewardedVideoAd.class.isAssignableFrom(cls))
			cls = com.google.android.gms.ads.reward.RewardedVideoAd.class;

		Class providerClass = providerByAdClass.get(cls);
		AdSource adSource = null;
		if(providerClass != null) {
			try {
				// Needs an accessible no-argument constructor on the provider class; either caught
				// failure is printed and leaves adSource null.
				adSource = (AdSource) providerClass.newInstance();
				adSource.setAdObject(object);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Null when the class has no mapping or construction failed, so callers must check the
		// result before use.
		return adSource;
	}
}
