/*
 * Checks that the API service from ComponentFactory sends its login call to the base URL held in a
 * system property, as form fields, and parses the JSON reply into a UserLoginedBean. A
 * MockWebServer serves one canned reply and records the request, and tearDown puts the property
 * back as it was.
 */
package com.zalterix.avalon.network;

import static org.junit.Assert.assertEquals;

import com.zalterix.avalon.model.UserLoginedBean;

import org.junit.After;
import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ComponentFactoryTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Read once, before any test changes the property, so tearDown can restore either the old
     * value or its absence.
     */
    private final String setting = System.getProperty(ComponentFactory.SERVER_SETTING);

    @After
    public void tearDown() throws Exception {
        if (setting == null) {
            System.clearProperty(ComponentFactory.SERVER_SETTING);
        } else {
            System.setProperty(ComponentFactory.SERVER_SETTING, setting);
        }
        server.shutdown();
    }

    @Test
    public void apiServiceSendsFormFieldsToTheSetServerAndParsesTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"sign\":\"1\",\"userNo\":\"1001\",\"userName\":\"alice\",\"cookie\":\"c00k\"}"));
        server.start();
        // Set only after start(), because url() needs the bound port; the factory below is created
        // after this line, so it sees the mock server.
        System.setProperty(ComponentFactory.SERVER_SETTING, server.url("/").toString());

        UserLoginedBean bean = new ComponentFactory().createApiService()
                .login("alice", "secret", "1", "").toBlocking().single();

        RecordedRequest request = server.takeRequest();
        assertEquals("/avalon/v1.0/login.php", request.getPath());
        String body = request.getBody().readUtf8();
        // An empty cookie still goes out as an empty field, which is why the expected body ends in
        // "cookie=".
        assertEquals("loginName=alice&loginPwd=secret&type=1&cookie=", body);
        assertEquals("1", bean.getSign());
        assertEquals("1001", bean.getUserNo());
        assertEquals("c00k", bean.getCookie());
    }
}
