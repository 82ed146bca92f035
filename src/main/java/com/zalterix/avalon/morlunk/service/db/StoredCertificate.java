package com.zalterix.avalon.morlunk.service.db;

/**
 * A client certificate (PKCS12 bytes) kept in the certificates table.
 */
public class StoredCertificate {

    private final long id;
    private final byte[] data;

    public StoredCertificate(long id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }
}
