package io.gallero.sap;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.util.Date;

/**
 * Вспомогательный класс для проверки лицензии Gallero SDK и уведомления об ошибках лицензии
 */
public class SapManager {

    private SDKLicenseErrorHandler a = new SDKLicenseErrorHandler() {
        @Override
        public void handle(int statusCode, int featureCode, @NonNull String message) {

        }
    };

    public void initialize(Context context, String licenseKeyOrEmpty) {
        if (!TextUtils.isEmpty(licenseKeyOrEmpty)) {
            // the native side expects a zero-terminated ASCII key
            install(context, (licenseKeyOrEmpty + '\u0000').getBytes(Charset.forName("ASCII")));
        }
        setLicenseFailureHandler(a);
    }

    public void setLicenseErrorHandler(SDKLicenseErrorHandler handler) {
        a = handler;
        setLicenseFailureHandler(handler);
    }

    private void d(Status status, SdkFeature sdkFeature, String message) {
        a.handle(status.getCode(), sdkFeature.getCode(), message);
    }

    public Boolean checkFeature(SdkFeature feature) {
        SdkLicenseInfo info = getLicenseInfo();
        boolean isFeatureLicensed = f(feature, info);
        if (!isFeatureLicensed) {
            d(info.getStatus(), feature, info.getLicenseStatusMessage());
        }
        return Boolean.valueOf(isFeatureLicensed);
    }

    public boolean isFeatureAvailable(SdkFeature feature) {
        return f(feature, getLicenseInfo());
    }

    private boolean f(SdkFeature feature, SdkLicenseInfo info) {
        return info.isValid() && (feature == SdkFeature.NoSdkFeature || enabled(feature.getCode()));
    }

    public SdkLicenseInfo getLicenseInfo() {
        int statusCode = getStatusOfLicense();
        long licenseExpiration = getLicenseExpiration();
        String licenseErrorMessage = getLicenseErrorMessage();
        Status status = Status.fromCode(statusCode);
        Date licenseExpirationDate = null;
        // the expiration is given in seconds
        if (licenseExpiration != 0L
                && status != Status.StatusFailureCorrupted && status != Status.StatusFailureAppIDMismatch && status != Status.StatusFailureNotSet) {
            licenseExpirationDate = new Date(licenseExpiration * 1000L);
        }
        return new SdkLicenseInfo(status, licenseExpirationDate, licenseErrorMessage);
    }

    private native void install(Object context, byte[] licenseKey);

    private native boolean enabled(int feature);

    private native int getStatusOfLicense();

    private native long getLicenseExpiration();

    private native String getLicenseErrorMessage();

    private native void setLicenseFailureHandler(SDKLicenseErrorHandler handler);
}
