/*
 * Renders one ad object, chosen by its source type, into a caller-supplied container by filling
 * this inflated layout's title, body, icon, call-to-action and media views. showAd detaches the
 * layout, then dispatches to a per-SDK renderer. Facebook native and AdMob install/content ads
 * fill the template, while banners and MoPub native views replace the template's children. AdMob
 * ads wrap this layout inside a reused NativeAppInstallAdView or NativeContentAdView, and that
 * wrapper is what gets added to the container. Image sizing shares screenWidth, the side padding
 * and a cap of one third of the screen height, all captured in onFinishInflate.
 */
package com.st.classiccard.solitaire.ad.adSdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mopub.mobileads.MoPubView;
import com.snail.utilsdk.Logger;
import com.st.classiccard.solitaire.R;

import java.util.List;

import unnamed.AdClickHandler;
import unnamed.AdSource;
import unnamed.DrawableUtil;

/**
 * admob install/content ad的展示视图
 * 目前支持的广告类型：
 * fb native/banner，admob content/app install，mopub native/banner
 */
public class CombinationAdLayout extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "CombinationAdLayout";
    /**
     * Height cap for scaled media, set to one third of the screen height in onFinishInflate; for
     * example 640 on a 1920-pixel-tall screen.
     */
    private int maxImageHeight;
    public ImageView admobImageView;//admob可以使用这个
    protected com.facebook.ads.MediaView fbMediaView;//facebook可以使用这个
    /**
     * Passed to setIconPlaceholder by the AdMob renderers, which put placeholderResId into it.
     */
    private ImageView mainImageView;
    private MediaView admobMediaView;//admob使用
    private TextView ctaView;
    private TextView headlineView;
    private TextView bodyView;
    private ImageView iconView;
    /**
     * Looked up by the mopub_ad_data_layout id and used as the AdChoices slot: Facebook native ads
     * add an AdChoicesView here, AdMob renderers hide it, and clicks on it can route to
     * AdClickHandler.
     */
    private ViewGroup adChoicesContainer;
    /**
     * Media hotspot; also the AdMob call-to-action view unless btnStyle is 2, and the view passed
     * to MoPub's prepare.
     */
    private View mediaContainer;
    private View clickableView;


    /**
     * Side paddings in pixels, subtracted by getAvailableWidth; they stay zero until
     * setSidePadding gets a positive resource id.
     */
    private int paddingLeft;
    private int paddingRight;
    //生成admob广告的时候需要screenWidth，所以需要提前保存下
    private int screenWidth;

    /**
     * Created lazily on the first render of its ad type and reused afterwards; each render
     * detaches it from any old parent before adding it again.
     */
    private NativeAppInstallAdView installAdView;
    private NativeContentAdView contentAdView;

    /**
     * Drawable resource scaled into the Facebook media view background; zero means no background
     * is set.
     */
    private int backgroundResId;
    /**
     * Never cleared, so currentAdItem.onResume runs at most once per layout instance.
     */
    private boolean windowShown;
    /**
     * When zero, setIconPlaceholder leaves the image view unchanged.
     */
    private int placeholderResId;
    /**
     * A nonzero value overrides the computed media height for Facebook cover images and AdMob main
     * images.
     */
    private int fixedImageHeight;

    /**
     * The ad last accepted by showAd, resumed when the window first becomes visible.
     */
    private AdSource currentAdItem;

    public CombinationAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The renderers use headline, body, CTA and the AdChoices container without null checks,
        // so the template must contain them; icon and media views are null-checked.
        mediaContainer = findViewById(R.id.combination_ad_media_container);
        fbMediaView = (com.facebook.ads.MediaView) findViewById(R.id.facebook_mediaview);
        if (fbMediaView != null) {
            // The Facebook media view autoplays video once it has an ad.
            fbMediaView.setAutoplay(true);
        }
        iconView = (ImageView) findViewById(R.id.icon);
        headlineView = (TextView) findViewById(R.id.title);
        bodyView = (TextView) findViewById(R.id.body);
        ctaView = (TextView) findViewById(R.id.cta);
        adChoicesContainer = (ViewGroup) findViewById(R.id.mopub_ad_data_layout);
        mainImageView = (ImageView) findViewById(R.id.native_main_image);
        admobImageView = (ImageView) findViewById(R.id.combination_admob_imageview);
        clickableView = findViewById(R.id.native_ad_container);
        admobMediaView = (MediaView) findViewById(R.id.combination_admob_mediaview);

        // Read once here so that getAvailableWidth and maxImageHeight are ready before any showAd
        // call.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // For example, a 1920-pixel-tall screen gives a cap of 640.
        maxImageHeight = screenHeight / 3;
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only the first change to VISIBLE resumes the ad; later visibility changes are ignored.
        if (!windowShown && visibility == View.VISIBLE) {
            if (currentAdItem != null) {
                currentAdItem.onResume();
            }
            windowShown = true;
        }
    }

    //设置背景左右的padding，更加美观
    public void setSidePadding(int leftId, int rightId) {
        // Ids of zero or less are skipped, which keeps the previous padding value.
        if (leftId > 0) {
            paddingLeft = getResources().getDimensionPixelOffset(leftId);
        }
        if (rightId > 0) {
            paddingRight = getResources().getDimensionPixelOffset(rightId);
        }
    }

    public void setBackgroundResId(int bgResourceId) {
        backgroundResId = bgResourceId;
    }

    /**
     * Same as showAd with the Facebook AdChoices icon shown.
     */
    public void showAdWithDefaults(AdSource item, Drawable placeholder, ViewGroup container, int clickStrategy, int btnStyle) {
        showAd(item, placeholder, container, clickStrategy, btnStyle, true);
    }

    /**
     * 按广告类型渲染并添加到container中
     *
     * @param item             广告数据
     * @param placeholder      admob主图缺失时使用的占位图
     * @param container        承载广告的父视图
     * @param clickStrategy    facebook native广告的点击热点策略
     * @param btnStyle         admob广告的CTA样式，2表示仅CTA按钮可点击
     * @param showAdChoiceIcon 是否展示facebook的AdChoices图标
     */
    public void showAd(AdSource item, Drawable placeholder, ViewGroup container, int clickStrategy, int btnStyle, boolean showAdChoiceIcon) {
        // A null item, container or ad object returns before currentAdItem changes, which leaves
        // any earlier ad in place.
        if (item == null || container == null) {
            return;
        }
        Object adInfo = item.getAdObject();
        if (adInfo == null) {
            return;
        }
        currentAdItem = item;
        // addView throws when a view already has a parent, so detaching first lets the layout move
        // to a new container or wrapper.
        removeFromParent(this);
        container.setVisibility(VISIBLE);

        // Each case casts getAdObject() without checking, so getSourceType() must match the object's
        // class. For example, 17 must carry a Facebook NativeAd. A type with no case renders
        // nothing and this layout stays detached.
        switch (item.getSourceType()) {
            case 17:
                renderFacebookNativeAd((NativeAd) adInfo, container, showAdChoiceIcon);
                // Hotspot clicks are bound only for Facebook native ads; other types skip this
                // binding.
                bindClickListeners(clickStrategy);
                break;
            case 18:
                renderFacebookBanner((AdView) adInfo, container);
                break;
            case 34:
                renderAdmobBanner((com.google.android.gms.ads.AdView) adInfo, container);
                break;
            case 36:
                renderAdmobInstallAd((NativeAppInstallAd) adInfo, placeholder, container, btnStyle);

                break;
            case 37:
                renderAdmobContentAd((NativeContentAd) adInfo, placeholder, container, btnStyle);

                break;
            case 49:
                renderMopubNativeAd((com.mopub.nativeads.NativeAd) adInfo, container);

                break;
            case 50:
                renderMopubBanner((MoPubView) adInfo, container);
                break;
            default:
                handleUnsupportedAd();
                break;
        }


    }

    /**
     * 绑定点击事件的热点区域
     *
     * @param clickStrategy 1：标题、正文、icon等区域；3：media区域
     */
    private void bindClickListeners(int clickStrategy) {
        // Strategy 1 forwards clicks on the text, icon, container and CTA root through onClick.
        // Any value other than 1 or 3 binds nothing.
        if (clickStrategy == 1) {
            if (clickableView != null) {
                clickableView.setOnClickListener(this);
            }
            if (headlineView != null) {
                headlineView.setOnClickListener(this);
            }
            if (bodyView != null) {
                bodyView.setOnClickListener(this);
            }
            if (iconView != null) {
                iconView.setOnClickListener(this);
            }
            // cta_root is looked up on each call rather than cached.
            View ctaRootView = findViewById(R.id.cta_root);
            if (ctaRootView != null) {
                ctaRootView.setOnClickListener(this);
            }
        } else if (clickStrategy == 3) {
            // No null check here, so the template must contain the media container when strategy 3
            // is used.
            mediaContainer.setOnClickListener(this);
        }

        //对于点击CTA的情况，无需其他特殊处理
    }

    private void renderFacebookNativeAd(NativeAd nativeAd, ViewGroup container, boolean isShowAdChoiceIcon) {
        NativeAd.Image icon = nativeAd.getAdIcon();
        if (icon != null && iconView != null) {
            NativeAd.downloadAndDisplayImage(icon, iconView);
        }

        // An empty CTA keeps whatever text the template already shows.
        if (!TextUtils.isEmpty(nativeAd.getAdCallToAction())) {
            ctaView.setText(nativeAd.getAdCallToAction());
        }
        headlineView.setText(nativeAd.getAdTitle());
        bodyView.setText(nativeAd.getAdBody());
        // Must run before applyFacebookCoverImage, which does nothing unless the Facebook media
        // view is visible.
        showFbMedia();

        applyFacebookCoverImage(nativeAd);

        // Any earlier registration is cleared before binding, so the same NativeAd can be shown
        // again. Only ctaView is registered, which is why onClick forwards the other hotspots to
        // it.
        nativeAd.unregisterView();
        nativeAd.registerViewForInteraction(ctaView);
        if (isShowAdChoiceIcon) {
            // A new AdChoicesView is added on each render, and the container background is
            // cleared.
            AdChoicesView adchoicesView = new AdChoicesView(getContext(), nativeAd, true);
            adChoicesContainer.addView(adchoicesView);
            adChoicesContainer.setBackgroundDrawable(null);
        } else {
            // Without the icon, clicks on the slot go to onClick and from there to
            // AdClickHandler.onAdChoicesClick.
            adChoicesContainer.setOnClickListener(this);
        }

        container.addView(this);
    }

    /**
     * Shows the Facebook media view and hides both AdMob media views, so later visibility checks
     * take the Facebook path.
     */
    private void showFbMedia() {
        if (fbMediaView != null) {
            fbMediaView.setVisibility(View.VISIBLE);
            if (Logger.isEnabled()) {
                Logger.d(TAG, "showFBMedia");
            }
        }
        if (admobImageView != null) {
            admobImageView.setVisibility(View.GONE);
        }
        if (admobMediaView != null) {
            admobMediaView.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the AdMob MediaView; the ImageView is shown only when the template has no MediaView.
     * The renderers then test visibility to decide which of the two to fill.
     */
    private void showAdmobMediaOrImage() {
        if (fbMediaView != null) {
            fbMediaView.setVisibility(View.GONE);
        }
        if (admobMediaView != null) {//优先使用mediaview
            admobMediaView.setVisibility(VISIBLE);
            if (admobImageView != null) {
                admobImageView.setVisibility(GONE);
            }
            if (Logger.isEnabled()) {
                Logger.d(TAG, "showAdmobMedia");
            }
        } else if (admobImageView != null) {
            admobImageView.setVisibility(View.VISIBLE);
            if (Logger.isEnabled()) {
                Logger.d(TAG, "showAdmobImg");
            }

        }
    }

    /**
     * MoPub reuses the AdMob ImageView for its main image and hides both media views.
     */
    private void showMopubImage() {
        if (fbMediaView != null) {
            fbMediaView.setVisibility(View.GONE);
        }
        if (admobMediaView != null) {
            admobMediaView.setVisibility(View.GONE);
        }
        if (admobImageView != null) {
            admobImageView.setVisibility(View.VISIBLE);
            if (Logger.isEnabled()) {
                Logger.d(TAG, "showMopubImg");
            }

        }
    }

    /**
     * 根据获取到facebook广告的cover图片分辨率，适配media控件
     */
    protected void applyFacebookCoverImage(NativeAd nativeAd) {
        // Sizes the media to the available width, with a height scaled by the cover's aspect
        // ratio. Example: width 1048 and a 1200x628 cover give 1048/1200*628 = 548.45, truncated
        // to 548, then min(548, 640) = 548.
        if (fbMediaView != null && fbMediaView.getVisibility() == View.VISIBLE) {
            int maxWidth = getAvailableWidth();
            NativeAd.Image coverImage = nativeAd.getAdCoverImage();
            int scaledHeight;
            if (coverImage != null) {
                int originWidth = coverImage.getWidth();
                int originHeight = coverImage.getHeight();
                // A fixed height wins even when the cover has dimensions.
                if (fixedImageHeight != 0) {
                    scaledHeight = fixedImageHeight;
                } else {
                    // A cover width of 0 with a positive height gives an infinite ratio, which
                    // casts to Integer.MAX_VALUE and is capped to maxImageHeight.
                    scaledHeight = Math.min((int) ((double) maxWidth / originWidth * originHeight), maxImageHeight);
                }
            } else {
                // Without a cover, a third of this layout's last measured height is used.
                scaledHeight = (getMeasuredHeight() / 3);
            }

            ViewGroup.LayoutParams layoutParams = fbMediaView.getLayoutParams();
            layoutParams.width = maxWidth;
            layoutParams.height = scaledHeight;
            fbMediaView.setLayoutParams(layoutParams);
            // The background is rescaled to exactly the media size, so it fills the view.
            if (backgroundResId != 0) {
                Drawable bgDrawable = getResources().getDrawable(backgroundResId);
                Bitmap src = DrawableUtil.drawableToBitmap(bgDrawable, 1.0F);
                if (src != null) {
                    Bitmap newBmp = Bitmap.createScaledBitmap(src, maxWidth, scaledHeight, true);
                    BitmapDrawable bg = new BitmapDrawable(newBmp);
                    fbMediaView.setBackgroundDrawable(bg);
                }
            }
            // The ad is bound last, when the media view already has its final size and background.
            fbMediaView.setNativeAd(nativeAd);
        }
    }

    private void renderAdmobInstallAd(NativeAppInstallAd installAd, Drawable placeholder, ViewGroup container, int btnStyle) {
        // Hides the AdChoices slot and puts the placeholder resource on the main image view.
        setIconPlaceholder(adChoicesContainer, mainImageView);
        headlineView.setText(installAd.getHeadline());
        bodyView.setText(installAd.getBody());
        if (!TextUtils.isEmpty(installAd.getCallToAction())) {
            ctaView.setText(installAd.getCallToAction());
        }
        loadIcon(installAd.getIcon(), iconView);
        if (installAdView == null) {
            installAdView = new NativeAppInstallAdView(getContext());
        }
        // Visibility is settled first; the branches below read it to pick between the MediaView
        // and the ImageView.
        showAdmobMediaOrImage();
        if (isViewVisible(admobMediaView)) {
            installAdView.setMediaView(admobMediaView);
            fitAdmobMediaView(installAd, null, placeholder);
        } else if (isViewVisible(admobImageView)) {
            installAdView.setImageView(admobImageView);
            applyMainImage(installAd, null, placeholder);
        }

        // Detaches the reused wrapper from the previous container before it is added again below.
        removeFromParent(installAdView);
        installAdView.setHeadlineView(headlineView);
        installAdView.setBodyView(bodyView);
        installAdView.setIconView(iconView);
        // A btnStyle of 2 makes only the CTA text the call-to-action view; any other value uses
        // the whole media container.
        installAdView.setCallToActionView(btnStyle == 2 ? ctaView : mediaContainer);
        if (admobImageView != null && admobImageView.getVisibility() == VISIBLE) {
            installAdView.setImageView(admobImageView);
        }
        // Called after every asset view is assigned, so the SDK gets the complete view set.
        installAdView.setNativeAd(installAd);
        // This layout becomes the wrapper's child, so the container holds the wrapper rather than
        // this layout.
        installAdView.addView(this);

        container.addView(installAdView);
    }

    private boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * The container is always hidden and must be non-null; the image changes only when
     * placeholderResId is nonzero.
     */
    private void setIconPlaceholder(View container, ImageView iconView) {
        container.setVisibility(View.GONE);
        if (placeholderResId != 0) {
            iconView.setImageResource(placeholderResId);
        }
    }

    /**
     * 加载icon
     */
    private void loadIcon(com.google.android.gms.ads.formats.NativeAd.Image icon, ImageView imageView) {
        // Tries the SDK drawable first, then loads the URI with Glide. The view is hidden when
        // neither exists, so no icon from an earlier ad stays visible.
        if (imageView != null) {
            if (icon != null) {
                imageView.setVisibility(View.VISIBLE);
                Drawable drawable = icon.getDrawable();
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                } else if (icon.getUri() != null) {
                    Glide.with(getContext())
                            .load(icon.getUri()).into(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                    if (Logger.isEnabled()) {
                        Logger.d(TAG, "获取的icon的url为空，故展示不了icon");
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
                if (Logger.isEnabled()) {
                    Logger.d(TAG, "获取的icon为空，故展示不了icon");
                }
            }
        }

    }

    /**
     * Acts only when the AdMob ImageView is visible. It uses the first image of whichever ad is
     * non-null, with install checked first. A missing image or drawable falls back to the
     * placeholder, and a null placeholder leaves the previous image.
     */
    protected void applyMainImage(NativeAppInstallAd installAd, NativeContentAd contentAd, Drawable placeholder) {
        if (admobImageView != null && admobImageView.getVisibility() == View.VISIBLE) {
            List<com.google.android.gms.ads.formats.NativeAd.Image> imagesList = null;
            if (installAd != null) {
                imagesList = installAd.getImages();
            } else if (contentAd != null) {
                imagesList = contentAd.getImages();
            }
            if (imagesList != null && !imagesList.isEmpty() && imagesList.get(0) != null) {
                com.google.android.gms.ads.formats.NativeAd.Image mainImage = imagesList.get(0);
                Drawable drawable = mainImage.getDrawable();
                if (drawable != null) {
                    int maxWidth = getAvailableWidth();
                    admobImageView.setImageDrawable(drawable);
                    // Assumes a BitmapDrawable; any other Drawable subclass throws
                    // ClassCastException here.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int scaledHeight;
                    if (fixedImageHeight != 0) {
                        scaledHeight = fixedImageHeight;
                    } else {
                        // Same width-scaled, capped formula as the Facebook cover.
                        scaledHeight = Math.min((int) ((double) maxWidth / width * height), maxImageHeight);
                    }
                    ViewGroup.LayoutParams layoutParams = admobImageView.getLayoutParams();
                    layoutParams.width = maxWidth;
                    layoutParams.height = scaledHeight;
                    admobImageView.setLayoutParams(layoutParams);
                } else if (placeholder != null) {
                    admobImageView.setImageDrawable(placeholder);
                }
            } else if (placeholder != null) {
                admobImageView.setImageDrawable(placeholder);
            }
        }
    }

    /**
     * 根据主图尺寸适配admob的MediaView
     */
    protected void fitAdmobMediaView(NativeAppInstallAd installAd, NativeContentAd contentAd, Drawable placeholder) {
        // Sizes the AdMob MediaView from the first image's bitmap through fitViewToRatio. With no
        // image, drawable or bitmap, the current layout params stay unchanged.
        List<com.google.android.gms.ads.formats.NativeAd.Image> imagesList = null;
        if (installAd != null) {
            imagesList = installAd.getImages();
        } else if (contentAd != null) {
            imagesList = contentAd.getImages();
        }
        if (imagesList != null && !imagesList.isEmpty() && imagesList.get(0) != null) {
            com.google.android.gms.ads.formats.NativeAd.Image mainImage = imagesList.get(0);
            Drawable drawable = mainImage.getDrawable();
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    ViewGroup.LayoutParams layoutParams = fitViewToRatio(admobMediaView,
                            getAvailableWidth(), bitmap.getWidth(), bitmap.getHeight());
                    admobMediaView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 根据原手机分辨率与广告比例计算适配后的尺寸，用于设置给view的layoutparam
     *
     * @param view        最终需要被设置layoutparam的view
     * @param screenWidth admob广告最匹配的拉伸宽度
     * @param onRatioW    admob广告图片的原始宽度
     * @param onRatioH    admob广告图片的原始高度
     * @return 最终的layoutparam
     */
    private ViewGroup.LayoutParams fitViewToRatio(View view, int screenWidth, int onRatioW, int onRatioH) {
        // Fits the width first. When that height exceeds maxImageHeight, it fits the height
        // instead and narrows the width to keep the ratio. Example: width 1048 and a 600x600 image
        // give height 1048, which is above a 640 cap, so the result is height 640 and width
        // 640/600*600 = 640.
        int fixedHeight = (int) (((double) screenWidth / onRatioW) * onRatioH);

        if (fixedHeight > maxImageHeight) {
            fixedHeight = maxImageHeight;
            screenWidth = (int) ((((double) fixedHeight) / onRatioH) * onRatioW);
            if (Logger.isEnabled()) {
                Logger.d(TAG, "banner图片高度大于屏幕1/3，以高度适配宽度");
            }
        } else {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "banner图片高度小于屏幕1/3，以宽度适配高度");
            }
        }
        // Changes the view's current params in place and returns that same object, so the view
        // must already have layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = fixedHeight;
        layoutParams.width = screenWidth;
        // Centers the narrowed view when its parent is a FrameLayout.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
        return layoutParams;
    }

    //屏幕宽度减去左右两边的padding
    private int getAvailableWidth() {
        // For example, 1080 - 16 - 16 = 1048.
        return screenWidth - paddingLeft - paddingRight;
    }

    /**
     * Follows the install path, except that it uses the ad logo as the icon and detaches the
     * reused wrapper before choosing the media view.
     */
    private void renderAdmobContentAd(NativeContentAd contentAd, Drawable placeholder, ViewGroup container, int btnStyle) {
        setIconPlaceholder(adChoicesContainer, mainImageView);
        headlineView.setText(contentAd.getHeadline());
        bodyView.setText(contentAd.getBody());
        if (!TextUtils.isEmpty(contentAd.getCallToAction())) {
            ctaView.setText(contentAd.getCallToAction());
        }
        loadIcon(contentAd.getLogo(), iconView);

        if (contentAdView == null) {
            contentAdView = new NativeContentAdView(getContext());
        }
        removeFromParent(contentAdView);

        showAdmobMediaOrImage();

        //以下适配MediaView
        if (isViewVisible(admobMediaView)) {
            contentAdView.setMediaView(admobMediaView);
            fitAdmobMediaView(null, contentAd, placeholder);
        } else if (isViewVisible(admobImageView)) {
            contentAdView.setImageView(admobImageView);
            applyMainImage(null, contentAd, placeholder);
        }

        contentAdView.setHeadlineView(headlineView);
        contentAdView.setBodyView(bodyView);
        contentAdView.setLogoView(iconView);
        contentAdView.setCallToActionView(btnStyle == 2 ? ctaView : mediaContainer);
        // Sets the image view whether or not it is visible.
        contentAdView.setImageView(admobImageView);
        contentAdView.setNativeAd(contentAd);
        contentAdView.addView(this);

        container.addView(contentAdView);
    }

    /**
     * Does nothing, so the container stays visible with nothing added.
     */
    private void handleUnsupportedAd() {

    }

    /**
     * 从父视图中移除child
     */
    public static void removeFromParent(View child) {
        // The cast assumes any parent is a ViewGroup; a null parent is a no-op.
        ViewGroup parent = (ViewGroup) child.getParent();
        if (parent != null) {
            parent.removeView(child);
        }
    }

    private void renderMopubBanner(MoPubView adView, ViewGroup container) {
        // This also drops the inflated template views, so the layout holds only the banner.
        removeAllViews();//先清除所有已经添加过的view
        detachFromParent(adView);
        addView(adView);
        container.addView(this);
    }

    /**
     * 把adview从已有的viewgroup中remove
     */
    private void detachFromParent(View adView) {
        // Skips null views and parents that are not ViewGroups, where removeFromParent would cast.
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
    }

    private void renderMopubNativeAd(com.mopub.nativeads.NativeAd adInfo, ViewGroup container) {
        //先移除其他类型的广告回来的数据
        removeAllViews();
        // MoPub builds a fresh view tree. The lookups below re-point this layout's view fields
        // into that tree, and they stay pointed there for later renders.
        View view = adInfo.createAdView(getContext(), null);
        View adChoiceIconGroup = view.findViewById(R.id.mopub_ad_data_layout);
        setIconPlaceholder(adChoiceIconGroup, (ImageView) view.findViewById(R.id.native_main_image));

        admobImageView = (ImageView) view.findViewById(R.id.combination_admob_imageview);

        ctaView = (TextView) view.findViewById(R.id.cta);
        iconView = (ImageView) view.findViewById(R.id.icon);
        headlineView = (TextView) view.findViewById(R.id.title);
        bodyView = (TextView) view.findViewById(R.id.body);
        clickableView = view.findViewById(R.id.native_ad_container);
        mediaContainer = view.findViewById(R.id.combination_ad_media_container);
        admobMediaView = (MediaView) view.findViewById(R.id.combination_admob_mediaview);
        fbMediaView = (com.facebook.ads.MediaView) view.findViewById(R.id.facebook_mediaview);
        // Runs after re-pointing, so it changes visibility on the new tree's media views.
        showMopubImage();

        // The new tree is filled and given to prepare through mediaContainer before it joins this
        // layout.
        adInfo.renderAdView(view);
        adInfo.prepare(mediaContainer);
        addView(view);
        container.addView(this);

    }

    private void renderAdmobBanner(com.google.android.gms.ads.AdView adInfo, ViewGroup container) {
        // The container sizes this layout to the banner's AdSize, converted to pixels for this
        // context.
        AdSize adSize = adInfo.getAdSize();
        removeAllViews();
        detachFromParent(adInfo);
        addView(adInfo);
        container.addView(this, new ViewGroup.LayoutParams(adSize.getWidthInPixels(getContext()),
                adSize.getHeightInPixels(getContext())));
    }

    private void renderFacebookBanner(AdView adInfo, ViewGroup container) {
        removeAllViews();
        // Same as the MoPub banner path, without an explicit size.
        detachFromParent(adInfo);
        addView(adInfo);
        container.addView(this);
    }

    @Override
    public void onClick(View v) {
        // Each hotspot is forwarded as a click on ctaView, the view registered with the Facebook
        // ad; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.native_ad_container:
            case R.id.title:
            case R.id.cta_root:
            case R.id.combination_ad_media_container:
            case R.id.body:
            case R.id.icon:
                ctaView.performClick();
                break;
            case R.id.mopub_ad_data_layout:
                // Reached when the AdChoices slot got this listener because the icon was not
                // shown.
                AdClickHandler.onAdChoicesClick();
                break;
        }
    }
}
