package com.mimevan.grounded.SetupActivities

import androidkeystore.AndroidKeyStoreProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import stubs.servers.StubServers

/**
 * The host's part, which Robolectric runs in place of the manifest's MainApplication: the device's
 * AndroidKeyStore, and the servers the app talks to, started once on this machine with the
 * settings pointing the app at them. Then the app starts as it would.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        AndroidKeyStoreProvider.install()
        servers
        // Android creates the manifest's providers before the application; Robolectric does not.
        // Picasso takes its context from its provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        super.onCreate()
    }

    companion object {
        val servers: StubServers by lazy {
            StubServers.start().also {
                System.setProperty("grounded.streamUrl", "http://127.0.0.1:" + it.streamPort())
                System.setProperty("grounded.backendUrl", it.backendUrl())
                System.setProperty("grounded.appConfigsUrl", it.configUrl())
            }
        }
    }
}
