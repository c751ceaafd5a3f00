/*
 * Builds a KeyStore from the certificate files in the system CA directory and uses it as the trust
 * source for HTTPS connections. A lazily created singleton loads the store in its constructor and
 * caches it, while the synchronized getKeyStore either reuses or reloads that cache.
 * openConnection sends https URLs to openHttpsConnection, which installs a socket factory that
 * trusts only the loaded certificates. When no store exists or setup fails, it falls back to a
 * default connection. Analytics events report unreadable entries and use the context passed to
 * init.
 */
package com.ixvozo.toolkit.d;

import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.toolkit.analytics.Analytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SystemCertificateStore {

	final String CA_PATH = "/system/etc/security/cacerts";

	private static SystemCertificateStore instance;

	/**
	 * Holds the result of the last successful load; a later load whose canLoad check fails leaves
	 * this value unchanged.
	 */
	private KeyStore keyStore;

	private boolean enabled = true;
	/**
	 * Set after the first load attempt even when it fails, so getKeyStore(false) stops retrying
	 * once a load has produced null.
	 */
	private boolean initialized = false;

	private Context appContext;

	private SystemCertificateStore() {
		// Loads at creation, while appContext is still null until init is called.
		this.keyStore = getKeyStore(true);
	}

	// initializes the store on a background thread
	public static void initAsync(Context applicationContext) {
		new Thread(new StoreInitializer(applicationContext)).start();
	}

	public static SystemCertificateStore getInstance() {
		// Locking on the class means concurrent first calls create only one instance.
		synchronized (SystemCertificateStore.class) {
			if (instance == null) {
				instance = new SystemCertificateStore();
			}
		}

		return instance;
	}

	public SystemCertificateStore init(Context context) {
		// Keeps the application context rather than the caller's, and turns loading back on.
		appContext = context.getApplicationContext();
		enabled = true;
		return instance;
	}

	synchronized public KeyStore getKeyStore(boolean reload) {
		KeyStore ks = null;
		if (isEnabled()) {
			// With reload false and a null cache, only the first call loads; later calls return
			// null without trying again.
			if (reload) {
				ks = loadKeyStore();
			} else {
				if (keyStore != null) {
					ks = keyStore;
				} else if (!initialized) {
					ks = loadKeyStore();
				}
			}
		}
		return ks;
	}

	private KeyStore loadKeyStore() {
		if (canLoad()) {
			keyStore = readSystemCertificates();
		}
		initialized = true;
		return keyStore;
	}

	private boolean canLoad() {
		return isApiSupported() && hasCertFiles() && isEnabled();
	}

	private boolean isEnabled() {
		return enabled;
	}

	private boolean hasCertFiles() {
		boolean ret = false;
		File df = new File(CA_PATH);
		if (df.exists()) {
			String[] list = df.list();
			// Fewer than 20 entries, or a directory that cannot be listed, counts as having no
			// usable certificate set.
			if (list != null && list.length >= 20) {
				ret = true;
			}
		}
		return ret;
	}

	private boolean isApiSupported() {
		boolean ret = false;
		int version = android.os.Build.VERSION.SDK_INT;
		if (version >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ret = true;
		}
		return ret;
	}

	private KeyStore readSystemCertificates() {
		KeyStore ks;

		String type = KeyStore.getDefaultType();

		try {
			ks = KeyStore.getInstance(type);

			// Loading with a null stream and null password creates an empty store, which is filled
			// below.
			ks.load(null, null);

		} catch (KeyStoreException e1) {
			return null;
		} catch (CertificateException e) {
			return null;
		} catch (NoSuchAlgorithmException e) {
			return null;
		} catch (IOException e) {
			return null;
		}

		File df = new File(CA_PATH);
		String[] list = df.list();

		int certDir = 0;
		for (String name : list) {
			String path = CA_PATH + "/" + name;
			try {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				InputStream caInput = new FileInputStream(path);
				Certificate ca;
				try {
					ca = cf.generateCertificate(caInput);
				} finally {
					caInput.close();
				}
				// The alias is the file name, so every entry keeps a distinct alias inside the
				// store.
				ks.setCertificateEntry(name, ca);
			} catch (CertificateException | IOException | KeyStoreException e) {
				File dirOrFile = new File(path);
				// entry could not be read as a certificate
				if (dirOrFile.exists()) {
					if (dirOrFile.isDirectory()) {
						certDir++;
					} else {
						// a defective certificate aborts loading of the whole store
						Analytics.trackEvent(appContext, "CATEGORY_KEYSTORE", "ACTION_DEFECTIVE_CERT", null, 0);
						return null;
					}
				}
			}

			// This sits inside the loop, so after the first directory is found the event is sent
			// again after each later entry, carrying the running count.
			if (certDir > 0) {
				Analytics.trackEvent(appContext, "CATEGORY_KEYSTORE", "ACTION_DEFECTIVE_DIRECTORIES", null, certDir);
			}
		}

		return ks;
	}

	public static HttpURLConnection openConnection(URL url) throws IOException {
		// https connections use our KeyStore when it is available
		HttpURLConnection conn = null;
		if (isHttpsUrl(url.toString())) {
			conn = openHttpsConnection(url);
		} else {
			conn = (HttpURLConnection) url.openConnection();
		}
		return conn;
	}

	/**
	 * whether this URL is https
	 * 
	 * @param strUrl
	 * @return true if an https URL
	 */
	private static boolean isHttpsUrl(String strUrl) {
		boolean Https = false;

		if (!TextUtils.isEmpty(strUrl)) {
			Https = strUrl.toLowerCase(Locale.ENGLISH).startsWith("https://");
		}
		return Https;
	}

	private static HttpsURLConnection openHttpsConnection(URL url) throws IOException {
		HttpsURLConnection conn = null;
		try {
			// Uses the cached store without reloading; it loads only if no attempt has been made
			// yet.
			KeyStore ks = SystemCertificateStore.getInstance().getKeyStore(false);
			if (ks == null) { // Or: store is disabled programmatically
				conn = (HttpsURLConnection) url.openConnection();
			} else {
				// Create a TrustManager that trusts the CAs in our KeyStore
				String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
				// The resulting trust managers accept chains ending at certificates in ks,
				// replacing the platform default for this connection only.
				tmf.init(ks);

				// Create an SSLContext that uses our TrustManager
				SSLContext context = SSLContext.getInstance("TLS");
				context.init(null, tmf.getTrustManagers(), null);

				conn = (HttpsURLConnection) url.openConnection();

				conn.setSSLSocketFactory(context.getSocketFactory());
			}
		} catch (NoSuchAlgorithmException e) {
			conn = (HttpsURLConnection) url.openConnection();
		} catch (KeyStoreException e) {
			conn = (HttpsURLConnection) url.openConnection();
		} catch (IOException e) {
			conn = (HttpsURLConnection) url.openConnection();
		} catch (KeyManagementException e) {
			conn = (HttpsURLConnection) url.openConnection();
		}
		return conn;
	}

}
