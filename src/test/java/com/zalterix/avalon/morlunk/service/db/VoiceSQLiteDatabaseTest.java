/*
 * Writes servers and a certificate through one VoiceSQLiteDatabase and closes it, then reads them
 * back through fresh helpers on the same app, so the data must have come from storage. The
 * certificate is read through PlumbleSQLiteDatabase, so both helpers must reach the same stored
 * rows. A password containing SQL quoting must come back exactly, and re-adding room 5 with a new
 * port must make it the recent server.
 */
package com.zalterix.avalon.morlunk.service.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.morlunk.jumble.model.Server;
import com.zalterix.avalon.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VoiceSQLiteDatabaseTest {

    @Test
    public void serversAndCertificatesSurviveAReload() {
        Application app = RuntimeEnvironment.getApplication();
        VoiceSQLiteDatabase database = new VoiceSQLiteDatabase(app);
        database.open();
        // The password holds a quote and SQL text; getting it back unchanged shows values are
        // stored as data and not spliced into statements.
        database.addServer(new Server(5, "", "10.0.0.5", 64738, "10001", "x'); DROP TABLE servers; --"));
        database.addServer(new Server(7, "", "10.0.0.7", 64738, "10001", "7777"));
        // joining room 5 again makes it the one used last, in place of its old row
        database.addServer(new Server(5, "", "10.0.0.5", 64739, "10001", "x'); DROP TABLE servers; --"));
        StoredCertificate certificate = database.addCertificate(new byte[] {1, 2, 3});
        database.close();

        PlumbleSQLiteDatabase certificates = new PlumbleSQLiteDatabase(app);
        assertArrayEquals(new byte[] {1, 2, 3}, certificates.getCertificate(certificate.getId()).getData());
        // An id one past the stored certificate must give null rather than another row.
        assertNull(certificates.getCertificate(certificate.getId() + 1));
        certificates.close();
        VoiceSQLiteDatabase reloaded = new VoiceSQLiteDatabase(app);
        Server recent = reloaded.getRecentServer().getServer();
        reloaded.close();
        assertEquals(5, recent.getId());
        // Port 64739 shows the later row for id 5 replaced the first one instead of the older row
        // being returned.
        assertEquals(64739, recent.getPort());
        assertEquals("x'); DROP TABLE servers; --", recent.getPassword());
    }
}
