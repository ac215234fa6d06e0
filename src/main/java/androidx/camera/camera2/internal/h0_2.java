/*
 * Fills a capture builder from a use case's settings. The use case's default capture settings
 * supply the starting callbacks, template type and implementation options. Camera2 options read
 * from the config can then override the template, and they also supply a wrapped capture callback
 * and extra implementation options. A single shared instance is exposed as a.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Range;

import camera2options.Camera2Options;
import camera2options.Camera2OptionsBuilder;
import cameraimpl.CaptureOptionUnpacker;
import cameraimpl.CaptureSettings;
import cameraimpl.CaptureSettingsBuilder;
import cameraimpl.ConfigOption;
import cameraimpl.FrameRateDefaults;
import cameraimpl.ImmutableOptions;
import cameraimpl.MutableOptions;
import cameraimpl.MutableTagBundle;
import cameraimpl.ReadableConfig;
import cameraimpl.TagBundle;
import cameraimpl.UseCaseSettings;
import configwrap.ConfigWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class h0_2 implements CaptureOptionUnpacker {
    /**
     * The class has no fields, so this one shared instance can serve every caller.
     */
    public static final h0_2 a = new h0_2();

    @Override
    public void unpack(UseCaseSettings config, CaptureSettingsBuilder builder) {
        CaptureSettings defaultSettings = config.defaultCaptureSettings();
        ReadableConfig implementationOptions = ImmutableOptions.EMPTY;
        ConfigOption captureOption = CaptureSettings.CAPTURE_OPTION;
        HashSet surfaces = new HashSet<>();
        MutableOptions mutableOptions = MutableOptions.create();
        // -1 means no template, and it stays -1 only when neither the default settings nor the
        // config provide one.
        int templateType = -1;
        Range frameRate = FrameRateDefaults.UNSPECIFIED_RANGE;
        ArrayList callbacks = new ArrayList<>();
        TagBundle tags = MutableTagBundle.create();
        ArrayList surfaceList = new ArrayList<>(surfaces);
        ImmutableOptions immutableOptions = ImmutableOptions.from(mutableOptions);
        ArrayList callbackList = new ArrayList<>(callbacks);
        TagBundle emptyTags = TagBundle.EMPTY;
        ArrayMap tagMap = new ArrayMap<>();
        for (String key : (Set<String>) tags.keys()) {
            tagMap.put(key, tags.get(key));
        }
        TagBundle tagCopy = new TagBundle(tagMap);
        // An empty capture configuration is built here; the result is not used.
        new CaptureSettings(surfaceList, immutableOptions, -1, frameRate, callbackList, false, tagCopy, null);
        // Without default settings, no callbacks are added here, the template stays -1 and the
        // implementation options stay empty.
        if (defaultSettings != null) {
            builder.addCaptureCallbacks((List) defaultSettings.captureCallbacks);
            templateType = defaultSettings.templateType;
            implementationOptions = defaultSettings.implementationOptions;
        }
        // The builder gets a copy, so options added to it later go into that copy and not into the
        // default settings' options.
        builder.implementationOptions = MutableOptions.copyOf(implementationOptions);
        ConfigWrapper wrapper = new Camera2Options(config);
        // The current templateType is passed as the fallback: for example, a default of 1 with no
        // config option gives 1, while a config value of 3 gives 3.
        builder.templateType = (Integer) ((ReadableConfig) wrapper.config)
                .retrieveOption(Camera2Options.TEMPLATE_TYPE_OPTION, templateType);
        // A fresh g0_2 is passed as the fallback callback, and the result is wrapped and added
        // unconditionally.
        g0_2 defaultCallback = new g0_2();
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) ((ReadableConfig) wrapper.config)
                .retrieveOption(Camera2Options.CAPTURE_CALLBACK_OPTION, defaultCallback);
        builder.addCaptureCallback(new c1_2(callback));
        builder.addImplementationOptions(Camera2OptionsBuilder.from((ReadableConfig) wrapper.config).build());
    }
}
