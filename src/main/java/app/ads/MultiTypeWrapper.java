/*
 * Gathers many unrelated roles behind one class: the int kind says which role an instance plays,
 * and target holds the object that role works on. Each constructor fixes the kind and builds or
 * stores the target, and each interface method casts target to the type its role expects. A method
 * called on an instance built for another role fails at that cast. Roles range from camera option
 * validation and image-capture building to Glide loaders, profile installer callbacks, surface
 * forwarding, drawer actions, future completion, app-open and rewarded ads. getInstance offers one
 * shared instance with kind 0 and no target.
 */
package app.ads;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.i4_2;
import androidx.camera.core.ProcessingException;
import androidx.core.view.b2_2;
import androidx.core.view.c2_2;
import androidx.core.view.d2_2;
import androidx.core.view.e2_2;
import androidx.core.view.m2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.ads4.AdListenerHolder;
import app.surface.DefaultSurfaceProcessor;

import cameracompat.TypewriterAnimationListener;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.UUID;
import java.util.concurrent.Executor;

public class MultiTypeWrapper implements i4_2, cameraconfig.UseCaseConfigBuilder, androidx.concurrent.futures.k_2, futurechain.ResultCallback, configbuilder.MutableConfigHolder, viewcommand.ViewCommand, androidx.profileinstaller.c_2, modelloader.ModelLoaderFactory, modelloader.ByteArrayConverter, modelloader.AssetFetcherFactory, modelloader.UriFetcherFactory, fragmenthost.FragmentCallbacks, OnUserEarnedRewardListener {
    /**
     * Shared instance created lazily by getInstance, with kind 0 and target null.
     */
    public static MultiTypeWrapper instance;
    // Selects the role of this instance and so what kind of object target holds.
    public int kind;
    /**
     * Set by most constructors; loadAppOpenAd may later replace it with a new app-open ad.
     */
    public Object target;

    /**
     * Only kinds 7, 8 and 15 build their own target here. Any other value is rewritten to kind 5
     * with a target fetched from the type registry, so new MultiTypeWrapper(3) ends up with kind
     * 5.
     */
    public MultiTypeWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new LinkedHashSet();
                return;
            case 8:
                // Case 8 starts from empty options and then applies the same target-class and
                // target-name checks as the options constructor.
                cameraconfig.MutableOptions config = cameraconfig.MutableOptions.create();
                this.kind = 8;
                this.target = config;
                cameraconfig.Option targetClassOption = cameraoptions.TargetConfig.OPTION_TARGET_CLASS;
                Object value;
                try {
                    // An IllegalArgumentException from retrieve is treated as "not set", leaving
                    // value null.
                    value = config.retrieve(targetClassOption);
                } catch (IllegalArgumentException ignored) {
                    value = null;
                }
                Class targetClass = (Class) value;
                // Only an unset class or exactly f0_2 is accepted; any other class reaches the
                // throw below.
                if (targetClass == null || targetClass.equals(androidx.camera.core.f0_2.class)) {
                    ((cameraconfig.MutableOptions) this.target).insert(cameraoptions.TargetConfig.OPTION_TARGET_CLASS, androidx.camera.core.f0_2.class);
                    cameraconfig.Options options = (cameraconfig.MutableOptions) this.target;
                    cameraconfig.Option targetNameOption = cameraoptions.TargetConfig.OPTION_TARGET_NAME;
                    options.getClass();
                    Object targetName = null;
                    try {
                        targetName = options.retrieve(targetNameOption);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (targetName == null) {
                        ((cameraconfig.MutableOptions) this.target).insert(cameraoptions.TargetConfig.OPTION_TARGET_NAME, androidx.camera.core.f0_2.class.getCanonicalName() + "-" + UUID.randomUUID());
                        return;
                    }
                    return;
                }
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
            case 15:
                // The delegate depends on the running SDK: 30 or higher gives d2_2, 29 gives c2_2,
                // and anything lower gives b2_2. On SDK 29, for example, c2_2 is used.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    this.target = new d2_2();
                    return;
                } else if (sdkInt >= 29) {
                    this.target = new c2_2();
                    return;
                } else {
                    this.target = new b2_2();
                    return;
                }
            default:
                this.kind = 5;
                this.target = (typeregistry.RegisteredType) typeregistry.TypeRegistry.get(typeregistry.RegisteredType.class);
                return;
        }
    }

    /**
     * Sets only the kind and leaves target null; getInstance builds its shared instance this way.
     */
    public MultiTypeWrapper(int kind, int ignored) {
        this.kind = kind;
    }

    public MultiTypeWrapper(ClipData clipData, int flags) {
        this.kind = 14;
        // SDK 31 and higher get d_2, older releases f_2, both built from the same clip data and
        // flags.
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new androidx.core.view.d_2(clipData, flags);
        } else {
            this.target = new androidx.core.view.f_2(clipData, flags);
        }
    }

    public MultiTypeWrapper(ViewGroup viewGroup) {
        this.kind = 21;
        // Holds the group's overlay, not the group itself.
        this.target = viewGroup.getOverlay();
    }

    public MultiTypeWrapper(TextView textView) {
        this.kind = 18;
        // Argument check runs before the helper is created.
        androidx.camera.core.e_2.k(textView, "textView cannot be null");
        this.target = new texthelper.TextViewHelper(textView);
    }

    /**
     * Same SDK split as kind 15 in the int constructor, but each delegate is built from the given
     * source.
     */
    public MultiTypeWrapper(m2_2 source) {
        this.kind = 15;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.target = new d2_2(source);
        } else if (sdkInt >= 29) {
            this.target = new c2_2(source);
        } else {
            this.target = new b2_2(source);
        }
    }

    /**
     * Stores the target as given with no checks; the caller must pair the kind with a matching
     * target type.
     */
    public MultiTypeWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeWrapper(LinkedHashSet linkedHashSet) {
        this.kind = 7;
        // A copy of the set, so later changes to the argument do not reach this wrapper.
        this.target = new LinkedHashSet(linkedHashSet);
    }

    /**
     * Validates and completes the given options in place, with the same rules as case 8 of the int
     * constructor.
     */
    public MultiTypeWrapper(cameraconfig.MutableOptions config) {
        Object value;
        Object targetName = null;
        this.kind = 8;
        this.target = config;
        cameraconfig.Option targetClassOption = cameraoptions.TargetConfig.OPTION_TARGET_CLASS;
        try {
            value = config.retrieve(targetClassOption);
        } catch (IllegalArgumentException ignored) {
            value = null;
        }
        Class targetClass = (Class) value;
        if (targetClass == null || targetClass.equals(androidx.camera.core.f0_2.class)) {
            ((cameraconfig.MutableOptions) this.target).insert(cameraoptions.TargetConfig.OPTION_TARGET_CLASS, androidx.camera.core.f0_2.class);
            cameraconfig.Options options = (cameraconfig.MutableOptions) this.target;
            cameraconfig.Option targetNameOption = cameraoptions.TargetConfig.OPTION_TARGET_NAME;
            options.getClass();
            try {
                targetName = options.retrieve(targetNameOption);
            } catch (IllegalArgumentException ignored) {
            }
            if (targetName == null) {
                ((cameraconfig.MutableOptions) this.target).insert(cameraoptions.TargetConfig.OPTION_TARGET_NAME, androidx.camera.core.f0_2.class.getCanonicalName() + "-" + UUID.randomUUID());
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
    }

    /**
     * Only on API 33 or higher, and only when the characteristics report dynamic range profiles,
     * does this wrap them as kind 4. Every other case returns the shared
     * DynamicRangeDefaults.DEFAULT instance.
     */
    public static MultiTypeWrapper fromCameraCharacteristics(TypewriterAnimationListener typewriterAnimationListener) {
        int sdkInt = Build.VERSION.SDK_INT;
        MultiTypeWrapper result = null;
        if (sdkInt >= 33) {
            Object profilesValue = typewriterAnimationListener.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) profilesValue;
            if (profilesValue != null) {
                // Always true here, since this line is reachable only inside the API 33 branch.
                androidx.camera.core.e_2.n(sdkInt >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                result = new MultiTypeWrapper(new dynamicrange.DynamicRangeProfilesWrapper(dynamicRangeProfiles), 4);
            }
        }
        return result == null ? dynamicrange.DynamicRangeDefaults.DEFAULT : result;
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static MultiTypeWrapper getInstance() {
        if (instance == null) {
            synchronized (MultiTypeWrapper.class) {
                if (instance == null) {
                    instance = new MultiTypeWrapper(0, 0);
                }
            }
        }
        return instance;
    }

    @Override
    public final modelloader.ModelLoader build(modelloader.LoaderRegistry loaderRegistry) {
        // Kind 24 treats target as an AssetManager and returns an asset loader; every other kind
        // returns the default loader bound to this wrapper.
        switch (this.kind) {
            case 24:
                return new modelloader.AssetModelLoader((AssetManager) this.target, this);
            default:
                return new modelloader.DefaultModelLoader(this);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // Assumes target is a ContentResolver, as the URI fetcher reads through it.
        return new com.bumptech.glide.load.data.a_2(1, (ContentResolver) this.target, uri);
    }

    @Override
    public final int getWeight(Object entry) {
        // Entries must be StyleEntry objects; the weight and italic flag are read straight from
        // them.
        return ((fontstyle.StyleEntry) entry).weight;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final Class getDataClass() {
        // Matches convert below, which wraps byte arrays in a ByteArrayInputStream.
        return InputStream.class;
    }

    @Override
    public final boolean isItalic(Object entry) {
        return ((fontstyle.StyleEntry) entry).italic;
    }

    @Override
    public final cameraconfig.MutableOptions getConfig() {
        return (cameraconfig.MutableOptions) this.target;
    }

    @Override
    public final void c() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void d(int code, Object data) {
        // The code and data are passed on first, then the code is set as the result of the
        // ProfileInstallReceiver held in target.
        androidx.profileinstaller.h_2.d.d(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Builds from the options in target in a fixed order. First the input format is set, copied
     * from the buffer format or 256 when that is unset. The config is then validated and the
     * capture is built. Afterwards the target size becomes a crop ratio, the IO executor is
     * checked, and the flash mode is checked; a failing check throws and the built object is
     * discarded.
     */
    public final androidx.camera.core.f0_2 createImageCapture() {
        Object bufferFormatValue;
        Object sizeValue;
        cameraconfig.Options options = (cameraconfig.MutableOptions) this.target;
        cameraconfig.Option bufferFormatOption = cameraconfig.CaptureConfig.OPTION_BUFFER_FORMAT;
        options.getClass();
        try {
            bufferFormatValue = options.retrieve(bufferFormatOption);
        } catch (IllegalArgumentException ignored) {
            bufferFormatValue = null;
        }
        Integer bufferFormat = (Integer) bufferFormatValue;
        if (bufferFormat != null) {
            ((cameraconfig.MutableOptions) this.target).insert(cameraconfig.InputFormatConfig.OPTION_INPUT_FORMAT, bufferFormat);
        } else {
            ((cameraconfig.MutableOptions) this.target).insert(cameraconfig.InputFormatConfig.OPTION_INPUT_FORMAT, 256);
        }
        cameraconfig.CaptureConfig captureConfig = getCaptureConfig();
        cameraconfig.ConfigChecks.validate(captureConfig);
        androidx.camera.core.f0_2 imageCapture = new androidx.camera.core.f0_2(captureConfig);
        cameraconfig.Options sizeOptions = (cameraconfig.MutableOptions) this.target;
        cameraconfig.Option targetSizeOption = cameraconfig.OutputSizeConfig.OPTION_TARGET_SIZE;
        sizeOptions.getClass();
        try {
            sizeValue = sizeOptions.retrieve(targetSizeOption);
        } catch (IllegalArgumentException ignored) {
            sizeValue = null;
        }
        Size size = (Size) sizeValue;
        if (size != null) {
            // A 1920x1080 target size gives Rational(1920, 1080), set on the capture after
            // construction.
            imageCapture.q = new Rational(size.getWidth(), size.getHeight());
        }
        cameraconfig.Options executorOptions = (cameraconfig.MutableOptions) this.target;
        cameraconfig.Option ioExecutorOption = cameraoptions.IoConfig.OPTION_IO_EXECUTOR;
        // Fallback executor, replaced when the option can be read.
        Object ioExecutor = com.bumptech.glide.c_2.L();
        executorOptions.getClass();
        try {
            ioExecutor = executorOptions.retrieve(ioExecutorOption);
        } catch (IllegalArgumentException ignored) {
        }
        Executor executor = (Executor) ioExecutor;
        androidx.camera.core.e_2.k(executor, "The IO executor can't be null");
        cameraconfig.Options flashOptions = (cameraconfig.MutableOptions) this.target;
        cameraconfig.Option flashModeOption = cameraconfig.CaptureConfig.OPTION_FLASH_MODE;
        if (flashOptions.contains(flashModeOption)) {
            Integer flashMode = (Integer) ((cameraconfig.MutableOptions) this.target).retrieve(flashModeOption);
            // Only 0, 1 and 2 pass; a null or any other stored value throws. An unset flash mode
            // skips the check.
            if (flashMode == null || flashMode.intValue() != 0 && flashMode.intValue() != 1 && flashMode.intValue() != 2) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
            }
        }
        return imageCapture;
    }

    public final m2_2 getDelegate() {
        return ((e2_2) this.target).b();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        androidx.camera.core.impl.utils.q_2.P("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable);
    }

    public final int getChildCount2() {
        return ((androidx.recyclerview.widget.s0_2) this.target).getChildCount();
    }

    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public final int getItemCount2() {
        return ((androidx.recyclerview.widget.s0_2) this.target).getItemCount();
    }

    @Override
    public final cameraconfig.CaptureConfig getCaptureConfig() {
        // Built fresh on every call from the current contents of target.
        return new cameraconfig.CaptureConfig(cameraconfig.Options.from((cameraconfig.MutableOptions) this.target));
    }

    public final void loadAppOpenAd(Context context, String adUnitId, AppFullAdsListener appFullAdsListener, boolean showAfterLoad) {
        // A null context or a null or empty ad unit id fails at once with "Id null", and nothing
        // is created.
        if (context == null || adUnitId == null || adUnitId.equals("")) {
            appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN, "Id null");
            return;
        }
        Object current = this.target;
        // A new ad is created and loaded only when none exists or the current one is not ready; a
        // ready ad is kept as is.
        if (((MaxAppOpenAd) current) == null || !((MaxAppOpenAd) current).isReady()) {
            this.target = new MaxAppOpenAd(adUnitId, context);
            ((MaxAppOpenAd) this.target).setListener(new androidx.emoji2.text.r_2(this, showAfterLoad, appFullAdsListener, context, adUnitId));
            ((MaxAppOpenAd) this.target).loadAd();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        androidx.camera.core.w0_2 surfaceOutput = (androidx.camera.core.w0_2) result;
        surfaceOutput.getClass();
        try {
            if (false) {
                throw (ProcessingException) null;
            }
            // Target is a holder whose own target is the surface processor.
            DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) ((app.surface.InternalSurfaceProcessor) ((AdListenerHolder) this.target).target);
            // Once the processor is released, the output is closed instead of submitted, so it is
            // not left open.
            if (defaultSurfaceProcessor.released.get()) {
                ((app.surface.SurfaceOutputImpl) surfaceOutput).close();
            } else {
                // Submits the output with one task built around the processor and the output and a
                // second built around the output alone.
                defaultSurfaceProcessor.submit(new androidx.appcompat.app.x0_2(defaultSurfaceProcessor, surfaceOutput, 24), new androidx.camera.camera2.internal.l_2(surfaceOutput, 10));
            }
        } catch (ProcessingException e) {
            androidx.camera.core.impl.utils.q_2.q("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e);
        }
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((rewards.RewardedAdHolder) this.target).rewardCallback.onUserEarnedReward();
    }

    @Override
    public final boolean perform(View view, viewcommand.CommandArguments arguments) {
        ((DrawerLayout) this.target).getClass();
        // Does nothing and returns false when DrawerLayout.o(view) is false or j(view) returns 2;
        // otherwise it calls c(view, true) and reports success.
        if (!DrawerLayout.o(view) || ((DrawerLayout) this.target).j(view) == 2) {
            return false;
        }
        ((DrawerLayout) this.target).c(view, true);
        return true;
    }

    @Override
    public final String r(androidx.concurrent.futures.j_2 completer) {
        // A completer can be attached only once; a second call fails this check before anything is
        // overwritten.
        androidx.camera.core.e_2.n(((futurechain.FutureChain) this.target).completer == null, "The result can only set once!");
        ((futurechain.FutureChain) this.target).completer = completer;
        return "FutureChain[" + ((futurechain.FutureChain) this.target) + "]";
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 27:
                // Kind 27 adds the hosted fragment to the default text; every other kind keeps
                // Object's default.
                return super.toString() + "{fragment=" + ((fragmenthost.HostedFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
