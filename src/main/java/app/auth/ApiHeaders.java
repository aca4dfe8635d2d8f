/*
 * Builds the request headers that identify this app to a Google API: the configured API key, the
 * package name and, when it can be computed, a SHA-1 hex digest of the signing certificate.
 * buildHeaders reads the context and config from the injected InstanceHolder and calls
 * getCertificateHash. The resulting Headers go to execute, which converts them and sends the
 * request.
 */
package app.auth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import codec.AppContainer;
import app.util2.InstanceHolder;
import interceptor.BodyConverter;
import remote.RemoteCall;
import rpc.CallFactory;
import rpc.Headers;
import rpc.Request;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApiHeaders {

    private final InstanceHolder provider;

    public ApiHeaders(InstanceHolder provider) {
        this.provider = provider;
    }

    /**
     * Returns null rather than throwing when the package is unknown, has no signatures, or its
     * first signature is null; only the first signature is hashed.
     */
    public static String getCertificateHash(PackageManager pm, String packageName) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES);

            if (packageInfo != null) {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length != 0) {
                    Signature sig = signatures[0];
                    if (sig != null) {
                        return toSha1Hex(sig);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // unknown package: no certificate hash
        }
        return null;
    }

    private static String toSha1Hex(Signature sig) {
        byte[] sigBytes = sig.toByteArray();
        try {
            // A missing SHA1 provider yields null, which buildHeaders treats as having no
            // certificate header.
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] sha1 = digest.digest(sigBytes);
            return AppContainer.instance().hexCodec().encode(sha1);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public Headers buildHeaders() {
        Headers.Header headerApiKey = Headers.Header.of("X-Goog-Api-Key", Headers.ASCII);
        Headers.Header headerPackageName = Headers.Header.of("X-Android-Package", Headers.ASCII);
        Headers.Header headerCertificate = Headers.Header.of("X-Android-Cert", Headers.ASCII);

        Headers headers = new Headers();
        String packageName = provider.getContext().getPackageName();
        headers.set(headerApiKey, provider.getConfig().getApiKey());
        headers.set(headerPackageName, packageName);
        String certificateHash = getCertificateHash(provider.getContext().getPackageManager(), packageName);
        // Skipping the header on null keeps a request from carrying an empty certificate value.
        if (certificateHash != null) {
            headers.set(headerCertificate, certificateHash);
        }

        return headers;
    }

    public RemoteCall.Result execute(Request request, Headers headers) {
        return RemoteCall.send(CallFactory.create(request, BodyConverter.convert(headers)));
    }
}
