/*
 * Sets up TLS trust limited to chosen certificates and host names. createSslSocketFactory parses
 * X.509 certificates from raw resources into an in-memory key store and builds a TLS socket
 * factory whose trust managers come from that store, returning null if any step throws.
 * createHostnameVerifier returns a verifier that accepts a host only when it equals one of the
 * given names, ignoring case. The two methods share no state.
 */
package com.zalterix.avalon.network;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslHelper {
    /**
     * Static slot for the resource stream currently being parsed, so the finally block can still
     * close it after an exception.
     */
    protected static InputStream certStream;

    protected static String certificatePem = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFhzCCBG+gAwIBAgIQNztinihlV/4ODrjYmOGEcjANBgkqhkiG9w0BAQsFADCBlDELMAkGA1UE\n" +
            "BhMCVVMxHTAbBgNVBAoTFFN5bWFudGVjIENvcnBvcmF0aW9uMR8wHQYDVQQLExZTeW1hbnRlYyBU\n" +
            "cnVzdCBOZXR3b3JrMR0wGwYDVQQLExREb21haW4gVmFsaWRhdGVkIFNTTDEmMCQGA1UEAxMdU3lt\n" +
            "YW50ZWMgQmFzaWMgRFYgU1NMIENBIC0gRzEwHhcNMTcwNTA0MDAwMDAwWhcNMTgwNTA0MjM1OTU5\n" +
            "WjAgMR4wHAYDVQQDDBVkYXRhY2VudGVyLjUzc2l0ZS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IB\n" +
            "DwAwggEKAoIBAQC9on5PHIQqUpG6kzPQgXutq1/b634ZDfjjMWqZSzyc5LmIwz2skeeovQ932vK0\n" +
            "dhPC7RyZI50uRax/9Imc8KRxXtPEaDLFKZ1cg+vEg2ui8y6GtiLL4E8iWHgEjdHAJMEEozhCvoP5\n" +
            "G2fTxk1n69kjSAcjaQB2mBbzdigKJm1OMyhIRNleQuYyj4FN7xtLNA29LqCmowttPDAIkIFkeHFw\n" +
            "4P3b5k5CzNj9J90w/bZJdUFLAxRxL/Hr6XHGb+A8l1uLYuL6BAW9S59mXMWDOMPNtD06/t8cKwoB\n" +
            "upie7WXYBPbofGEfIcML4QCROFkJkn0YZRKHaHOAg+ei9x81KNPXAgMBAAGjggJGMIICQjAgBgNV\n" +
            "HREEGTAXghVkYXRhY2VudGVyLjUzc2l0ZS5jb20wCQYDVR0TBAIwADBhBgNVHSAEWjBYMFYGBmeB\n" +
            "DAECATBMMCMGCCsGAQUFBwIBFhdodHRwczovL2Quc3ltY2IuY29tL2NwczAlBggrBgEFBQcCAjAZ\n" +
            "DBdodHRwczovL2Quc3ltY2IuY29tL3JwYTAfBgNVHSMEGDAWgBRcYZ6wdkGpaqpDC+HHbjApbrHN\n" +
            "NjAOBgNVHQ8BAf8EBAMCBaAwHQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMFcGCCsGAQUF\n" +
            "BwEBBEswSTAfBggrBgEFBQcwAYYTaHR0cDovL2hjLnN5bWNkLmNvbTAmBggrBgEFBQcwAoYaaHR0\n" +
            "cDovL2hjLnN5bWNiLmNvbS9oYy5jcnQwggEFBgorBgEEAdZ5AgQCBIH2BIHzAPEAdwDd6x0reg1P\n" +
            "piCLga2BaHB+Lo6dAdVciI09EcTNtuy+zAAAAVvT321sAAAEAwBIMEYCIQDkL4VvD20bzcGW/9jp\n" +
            "R7oW7e1pbBfYmkFaBwErKzVeugIhAJaM3pkH+FYLByVRPcoVwJX+CezZAMqNc4A8wHq/B12QAHYA\n" +
            "pLkJkLQYWBSHuxOizGdwCjw1mAT5G9+443fNDsgN3BAAAAFb099tqwAABAMARzBFAiEA5TQaEXDX\n" +
            "auMIFKUold/flPliyreAs0tnIhaUrjWH1EwCIEvJpIsj22/JrMnc10SuSaxJp3lwIeH6vQ5PZZKj\n" +
            "RpXyMA0GCSqGSIb3DQEBCwUAA4IBAQBOeLWCwbJ+NlmfvNXNsf7MhM7R/FWDWXEjtgHngVxQiBhZ\n" +
            "8GwRtuOMrdQcouBOOP83dkpa+XpcFgUtEIvxJHrjp8tBRnUM84TYkJYu+dPCUsguJ93igPv8K1Fh\n" +
            "7PDADc8XVF0jKakoxQaapbFWgWnCEqclB9EEEd2YbV/2Fd1l2kgzy6/xL5O3rJ7VlRDO7Eq3KJpU\n" +
            "zelCWm0TJJ6Bk52CRVBOpOvqOyb6x/2r2QsGt17SLzAqHvVJpf4CaR/k7R9oLdFSIDk93r6x+1yQ\n" +
            "fTiD8NOsH1vRP1ROwSr6gzQ6hXMkz2LLqK3xYzl8ePHgIztF8CSz9VEsWMJOqIXEKVcy\n" +
            "-----END CERTIFICATE-----";


    /**
     * Each array element is the id of a raw resource holding one certificate. A null context
     * throws at once, but a later failure, such as a bad id or an unparsable certificate, is only
     * printed and yields null, so callers must check the result.
     */
    protected static SSLSocketFactory createSslSocketFactory(Context activity, int certificateRawResourceIds[]) {
        if (activity == null) {
            throw new java.lang.NullPointerException("context == null");
        }

        SSLSocketFactory factory = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // A key store must be loaded before entries can be added, or setCertificateEntry
            // throws KeyStoreException; loading with null creates an empty store.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // init a empty keyStore
            keyStore.load(null, null);

            // Aliases are the array indexes as strings ("0", "1", ...), so every certificate gets
            // its own entry; an empty array leaves the store with no certificates.
            for (int index = 0; index < certificateRawResourceIds.length; index++) {
                certStream = activity.getResources().openRawResource(certificateRawResourceIds[index]);
                keyStore.setCertificateEntry(String.valueOf(index), certificateFactory.generateCertificate(certStream));
                if (certStream != null) {
                    certStream.close();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // Null key managers mean no client certificate is offered; the trust managers built
            // from the loaded certificates decide which servers are accepted.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Covers the case where generateCertificate threw before the in-loop close ran; on the
            // normal path it closes the last stream a second time.
            try {
                if (certStream != null) {
                    certStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return factory;
    }

    protected static HostnameVerifier createHostnameVerifier(final String hostNames[]) {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostName, SSLSession session) {
                boolean ret = false;
                // The loop does not stop at the first match; the result is true if any name
                // matched.
                for (String host: hostNames) {
                    if (host.equalsIgnoreCase(hostName)) {
                        ret = true;
                    }
                }
                return ret;
            }
        };
        return hostnameVerifier;
    }
}
