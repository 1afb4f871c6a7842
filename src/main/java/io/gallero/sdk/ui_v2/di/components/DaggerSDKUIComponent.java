/*
 * Adapts a core SdkComponent to the SDKUIComponent interface that the document components depend
 * on. The Builder requires an SdkComponent, and each getter of the impl forwards to the same-named
 * getter on it. Nothing is cached, so every call reaches the SdkComponent again, and any null it
 * returns becomes a NullPointerException at that point.
 */
package io.gallero.sdk.ui_v2.di.components;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.di.SdkComponent;
import io.gallero.sdk.docprocessing.DocumentApi;
import io.gallero.sdk.persistence.document.DocumentStorage;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.PageFileStorage;
import io.gallero.sdk.process.DocumentQualityAnalyzer;

@DaggerGenerated
public final class DaggerSDKUIComponent {
  private DaggerSDKUIComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SdkComponent sdkComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if setSdkComponent was never called; each build() makes a new
     * impl around the same SdkComponent.
     */
    public SDKUIComponent build() {
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      return new SDKUIComponentImpl(sdkComponent);
    }

    /**
     * Null is rejected here; a second call replaces the first component.
     */
    public Builder setSdkComponent(SdkComponent component) {
      this.sdkComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static final class SDKUIComponentImpl implements SDKUIComponent {
    private final SdkComponent sdkComponent;

    private final SDKUIComponentImpl selfReference = this;

    /**
     * Stores the reference only; no getter runs until a consumer asks, so a null from the
     * SdkComponent shows up on first use, not at build.
     */
    private SDKUIComponentImpl(SdkComponent sdkComponentParam) {
      this.sdkComponent = sdkComponentParam;

    }

    /**
     * Each getter makes one forwarding call per invocation and returns its result when that result
     * is not null.
     */
    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getContext());
    }

    @Override
    public DocumentQualityAnalyzer getDocumentQualityAnalyzer() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getDocumentQualityAnalyzer());
    }

    @Override
    public ContourDetector getContourDetector() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getContourDetector());
    }

    @Override
    public GalleroBarcodeDetector getBarcodeDetector() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getBarcodeDetector());
    }

    @Override
    public DocumentApi getDocumentApi() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getDocumentApi());
    }

    @Override
    public DocumentStorage getDocumentStorage() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getDocumentStorage());
    }

    @Override
    public FileIOProcessor getFileIOProcessor() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getFileIOProcessor());
    }

    @Override
    public PageFileStorage getPageFileStorage() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getPageFileStorage());
    }
  }
}
