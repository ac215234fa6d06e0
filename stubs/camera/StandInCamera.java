/*
 * Stand-in for the phone's back camera, a device that isn't here. The served CameraX runs on it
 * through ConfigProvider, which the manifest's MetadataHolderService names in place of a device
 * implementation. It is one back camera with a torch that binds Preview and ImageCapture, and its
 * shutter hands each still-capture request one plain grey JPEG frame.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class StandInCamera implements CameraInternal {
    static final String ID = "0";
    static final Size FRAME = new Size(640, 480);
    /** Capture readers by the surface each gives the camera. */
    static final Map<Surface, FrameReader> READERS = Collections.synchronizedMap(new HashMap<>());

    private final LiveDataObservable<State> state = new LiveDataObservable<>();
    private final Info info = new Info();
    private final Control control = new Control();

    /** The CameraX configuration that the manifest names. */
    public static final class ConfigProvider implements CameraXConfig.Provider {
        @Override
        public CameraXConfig getCameraXConfig() {
            StandInCamera camera = new StandInCamera();
            return new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, threadConfig, selector, timeout, config, calculator) ->
                            new Factory(camera))
                    .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                    .setUseCaseConfigFactoryProvider(context -> new UseCaseConfigs())
                    .build();
        }
    }

    /**
     * Only posts the state; a Camera2 camera opens its device and reports OPENING until the device
     * is ready.
     */
    @Override public void open() { state.postValue(State.OPEN); }
    @Override public void close() { state.postValue(State.CLOSED); }
    @Override public ListenableFuture<Void> release() { return Futures.immediateFuture(null); }
    @Override public Observable<State> getCameraState() { return state; }
    @Override public void attachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) useCase.onSessionStart();
    }
    @Override public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) useCase.onSessionStop();
    }
    @Override public CameraControlInternal getCameraControlInternal() { return control; }
    @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
    @Override public void onUseCaseActive(UseCase useCase) { }
    @Override public void onUseCaseInactive(UseCase useCase) { }
    @Override public void onUseCaseUpdated(UseCase useCase) { }
    @Override public void onUseCaseReset(UseCase useCase) { }

    static final class Factory implements CameraFactory {
        private final StandInCamera camera;
        private final LiveDataObservable<List<CameraIdentifier>> presence = new LiveDataObservable<>();
        private final Coordinator coordinator = new Coordinator();

        Factory(StandInCamera camera) {
            this.camera = camera;
            presence.postValue(Collections.singletonList(CameraIdentifier.create(ID)));
        }

        @Override public CameraInternal getCamera(String cameraId) { return camera; }
        @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(ID); }
        @Override public CameraCoordinator getCameraCoordinator() { return coordinator; }
        @Override public Object getCameraManager() { return null; }
        @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() { return presence; }
        @Override public void onCameraIdsUpdated(List<String> cameraIds) { }
    }

    /** One camera, so never concurrent. */
    static final class Coordinator implements CameraCoordinator {
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) { }
        @Override public String getPairedConcurrentCameraId(String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return mode; }
        @Override public void setCameraOperatingMode(int cameraOperatingMode) { mode = cameraOperatingMode; }
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** Every stream gets the first size that CameraX offers for it. */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                                                    androidx.camera.core.impl.StreamUseCase streamUseCase) {
            // Every stream is classed preview-sized whatever size it asks, and only JPEG differs
            // from PRIV; Camera2 classes it by the device's size limits.
            return SurfaceConfig.create(imageFormat == ImageFormat.JPEG ? SurfaceConfig.ConfigType.JPEG
                    : SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<androidx.camera.core.impl.AttachedSurfaceInfo> existingSurfaces,
                Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap, boolean isPreviewStabilizationOn,
                boolean hasVideoCapture, boolean isFeatureComboInvocation, boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigsSupportedSizeMap.entrySet()) {
                List<Size> sizes = entry.getValue();
                // Takes the first size CameraX offers, with no device check, or 640x480 if none:
                // offers of [1920x1080, 640x480] give 1920x1080.
                specs.put(entry.getKey(), StreamSpec.builder(sizes.isEmpty() ? FRAME : sizes.get(0)).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
        }

        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** Defaults that a device implementation gives each use case: option unpackers, and for stills the frame reader. */
    static final class UseCaseConfigs implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
            if (captureType == CaptureType.IMAGE_CAPTURE) {
                options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (width, height, format, queueDepth, usage) -> new FrameReader(width, height, format));
            }
            return OptionsBundle.from(options);
        }
    }

    final class Info implements CameraInfoInternal {
        final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);

        @Override public String getCameraId() { return ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        /**
         * Null here, unlike Camera2, which returns the device's CameraCharacteristics.
         */
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String physicalCameraId) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
        @Override public Quirks getCameraQuirks() { return new Quirks(new ArrayList<>()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(Arrays.asList(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888));
        }
        @Override public List<Size> getSupportedResolutions(int format) { return Collections.singletonList(FRAME); }
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) { return Collections.emptyList(); }
        @Override public Rect getSensorRect() { return new Rect(0, 0, FRAME.getWidth(), FRAME.getHeight()); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
        /**
         * Always 0 whatever rotation is asked, where a device would add its sensor orientation.
         */
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        @Override public boolean hasFlashUnit() { return true; }
        @Override public LiveData<Integer> getTorchState() { return torch; }
        /**
         * Zoom is fixed at 1x in a fresh LiveData on each call, so no observer ever sees it
         * change.
         */
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f)); }
        @Override public ExposureState getExposureState() {
            return new ExposureState() {
                @Override public int getExposureCompensationIndex() { return 0; }
                @Override public Range<Integer> getExposureCompensationRange() { return new Range<>(0, 0); }
                @Override public Rational getExposureCompensationStep() { return Rational.ZERO; }
                @Override public boolean isExposureCompensationSupported() { return false; }
            };
        }
        /**
         * Always OPEN, not tied to the state that open and close post, unlike a device camera.
         */
        @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN)); }
        @Override public String getImplementationType() { return CameraInfo.IMPLEMENTATION_TYPE_FAKE; }
    }

    final class Control implements CameraControlInternal {
        private int flashMode;

        /** The torch is the flash unit lit steadily; its state is what the toggle reads back. */
        @Override public ListenableFuture<Void> enableTorch(boolean torch) {
            info.torch.postValue(torch ? TorchState.ON : TorchState.OFF);
            return Futures.immediateFuture(null);
        }

        /** The shutter: each request's reader receives one frame. */
        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
                                                                        int captureMode, int flashType) {
            // Capture mode and flash type are ignored; the result holds one null per config, as a
            // finished capture for each.
            List<Void> done = new ArrayList<>();
            for (CaptureConfig captureConfig : captureConfigs) {
                for (DeferrableSurface surface : captureConfig.getSurfaces()) {
                    try {
                        // Each surface is matched to its reader through READERS; a surface with no
                        // reader, such as a preview's, is skipped, and the first failure fails the
                        // whole future after earlier frames were already delivered.
                        FrameReader reader = READERS.get(surface.getSurface().get());
                        if (reader != null) reader.deliverFrame();
                    } catch (Exception e) {
                        return Futures.immediateFailedFuture(e);
                    }
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }

        @Override public int getFlashMode() { return flashMode; }
        @Override public void setFlashMode(int flashMode) { this.flashMode = flashMode; }
        @Override public void addZslConfig(SessionConfig.Builder sessionConfigBuilder) { }
        @Override public void clearZslConfig() { }
        @Override public void setZslDisabledByUserCaseConfig(boolean disabled) { }
        @Override public boolean isZslDisabledByByUserCaseConfig() { return true; }
        @Override public SessionConfig getSessionConfig() { return SessionConfig.defaultEmptySessionConfig(); }
        @Override public void addInteropConfig(Config config) { }
        @Override public void clearInteropConfig() { }
        @Override public Config getInteropConfig() { return OptionsBundle.emptyBundle(); }
        /**
         * Completes at once with an empty result; a device would run focus and metering first.
         */
        @Override public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(FocusMeteringResult.emptyInstance());
        }
        @Override public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
        /**
         * Zoom requests succeed without changing the fixed 1x zoom state.
         */
        @Override public ListenableFuture<Void> setZoomRatio(float ratio) { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<Void> setLinearZoom(float linearZoom) { return Futures.immediateFuture(null); }
        /**
         * Returns 0 whatever index is asked, matching the 0 to 0 range reported above.
         */
        @Override public ListenableFuture<Integer> setExposureCompensationIndex(int value) { return Futures.immediateFuture(0); }
    }

    /** The reader that a still capture writes into: it hands out the frames the shutter delivers. */
    static final class FrameReader implements ImageReaderProxy {
        private final int width;
        private final int height;
        private final int format;
        private final Surface surface = new Surface(new SurfaceTexture(false));
        private final List<ImageProxy> frames = new ArrayList<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        FrameReader(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
            // Registration lets the shutter find this reader by its surface; close removes it
            // again.
            READERS.put(surface, this);
        }

        /** A grey frame, JPEG-encoded as the camera's still output is. */
        void deliverFrame() {
            // Every frame is the same grey picture at the reader's size, JPEG at quality 90,
            // whatever format the reader reports.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            synchronized (frames) {
                frames.add(new Frame(ByteBuffer.wrap(jpeg.toByteArray()), width, height, format));
            }
            OnImageAvailableListener current = listener;
            // The listener runs on its executor only after the frame is queued, so it can acquire
            // that frame at once; with no listener the frame waits in the list.
            if (current != null) executor.execute(() -> current.onImageAvailable(this));
        }

        private ImageProxy take(boolean latest) {
            synchronized (frames) {
                if (frames.isEmpty()) return null;
                // With queued frames [a, b, c], latest gives c and drops a and b without closing
                // them, unlike a platform ImageReader; next gives a and leaves [b, c].
                ImageProxy frame = frames.remove(latest ? frames.size() - 1 : 0);
                if (latest) frames.clear();
                return frame;
            }
        }

        @Override public ImageProxy acquireLatestImage() { return take(true); }
        @Override public ImageProxy acquireNextImage() { return take(false); }
        @Override public void close() { READERS.remove(surface); surface.release(); }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        @Override public int getMaxImages() { return 4; }
        @Override public Surface getSurface() { return surface; }
        @Override public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }
        @Override public void clearOnImageAvailableListener() { listener = null; }
    }

    static final class Frame implements ImageProxy {
        private final ByteBuffer data;
        private final int width;
        private final int height;
        private final int format;
        private final ImageInfo imageInfo;
        private Rect cropRect;

        Frame(ByteBuffer data, int width, int height, int format) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.format = format;
            this.cropRect = new Rect(0, 0, width, height);
            // Stamped with the creation time, rotation 0 and an identity matrix.
            this.imageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0,
                    new android.graphics.Matrix(), 0);
        }

        @Override public void close() { }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect != null ? rect : new Rect(0, 0, width, height); }
        @Override public int getFormat() { return format; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return data; }
            }};
        }
        @Override public ImageInfo getImageInfo() { return imageInfo; }
        /**
         * No platform Image backs these frames, so this is always null.
         */
        @Override public Image getImage() { return null; }
    }
}
