// Tests of the stand-in backend's own rules (the stand-in replaces the app's backend, which cannot be had).
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class BackendServerTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    @Test
    public void wrongSmsCodeIsRefused() throws IOException {
        assertEquals(200, post("api/v1/sso/login/sendMsg", null, "{\"mobile\":\"13800000001\",\"source\":1}").get("code").getAsInt());
        String code;
        synchronized (server.store()) {
            code = server.store().smsCode("13800000001", 1);
        }
        String wrong = code.equals("000000") ? "111111" : "000000";
        String login = "{\"mobile\":\"13800000001\",\"source\":2,\"smsVerificationCode\":\"%s\",\"companyCode\":\"C1001\"}";

        JsonObject refused = post("api/v1/sso/login", null, String.format(login, wrong));
        assertNotEquals(200, refused.get("code").getAsInt());
        assertNotEquals(400, refused.get("code").getAsInt());

        JsonObject accepted = post("api/v1/sso/login", null, String.format(login, code));
        assertEquals(200, accepted.get("code").getAsInt());
        assertFalse(accepted.getAsJsonObject("data").get("token").getAsString().isEmpty());
    }

    @Test
    public void callWithoutTokenGets400() throws IOException {
        assertEquals(400, post("api/v1/sso/login/getUser", null, "{}").get("code").getAsInt());
        assertEquals(400, post("api/v1/saas/ezviz/token", "no-such-token", "{}").get("code").getAsInt());
    }
}
