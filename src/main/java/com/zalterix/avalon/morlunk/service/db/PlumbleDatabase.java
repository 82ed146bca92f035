package com.zalterix.avalon.morlunk.service.db;

import com.morlunk.jumble.model.Server;

import java.util.List;

/**
 * The voice servers and client certificates kept on the device.
 */
public interface PlumbleDatabase {

    void open();

    void close();

    /** Stores the server (or replaces the one with its id) as the one used last. */
    void addServer(Server server);

    StoredCertificate addCertificate(byte[] data);

    /** The certificate with this id, or null. */
    StoredCertificate getCertificate(long id);

    /** All stored certificates, oldest first. */
    List<StoredCertificate> getCertificates();
}
