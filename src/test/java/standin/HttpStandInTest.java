package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The HTTP stand-in: files, paged lists, the user centre's rules and what callers post.
 */
public class HttpStandInTest {

    private HttpStandIn http;

    @Before
    public void start() throws Exception {
        File data = new File(StandIns.directory(), "data");
        http = new HttpStandIn(0, new File(StandIns.directory(), "http"), new Book(data, new Market(data)));
    }

    @After
    public void stop() {
        http.close();
    }

    private String[] call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + http.port() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        String body = new String(HttpStandIn.readAll(in), StandardCharsets.UTF_8);
        return new String[] {String.valueOf(status), c.getContentType(), body};
    }

    @Test
    public void servesFilesAndPagesLists() throws Exception {
        String[] page = call("GET", "/Info_Center", null);
        assertEquals("200", page[0]);
        assertTrue(page[2].contains("资讯中心"));
        String[] pdf = call("GET", "/pdf/fund_contract.pdf", null);
        assertEquals("application/pdf", pdf[1]);
        assertTrue(pdf[2].startsWith("%PDF"));
        @SuppressWarnings("unchecked")
        Map<String, Object> one = (Map<String, Object>) Json.read(call("GET", "/user-center/press_releases?limit=1", null)[2]);
        assertEquals(1, ((java.util.List<?>) one.get("items")).size());
        assertEquals("3", one.get("total"));
        assertEquals("404", call("GET", "/no/such/page.html", null)[0]);
        assertEquals("404", call("GET", "/../data/accounts.csv", null)[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cloudTokenNeedsTheDigestOfTheHashValue() throws Exception {
        Map<String, Object> hash = (Map<String, Object>) Json.read(call("GET", "/cloud/hashmac", null)[2]);
        String key = (String) hash.get("hash_key");
        java.util.Properties settings = StandIns.settings();
        String appKey = settings.getProperty("securities_company_AppKey", "");
        String digest = HttpStandIn.hmac(appKey + ":" + settings.getProperty("securities_company_AppSecret", ""),
                (String) hash.get("hash_value"));
        assertEquals("401", call("POST", "/cloud/token", "hash_key=" + key + "&app_key=" + appKey + "&digest=wrong")[0]);
        // a hash key serves once
        hash = (Map<String, Object>) Json.read(call("GET", "/cloud/hashmac", null)[2]);
        digest = HttpStandIn.hmac(appKey + ":" + settings.getProperty("securities_company_AppSecret", ""),
                (String) hash.get("hash_value"));
        String[] token = call("POST", "/cloud/token", "hash_key=" + hash.get("hash_key") + "&app_key=" + appKey
                + "&digest=" + java.net.URLEncoder.encode(digest, "UTF-8") + "&grant_type=CLIENT_CREDENTIALS");
        assertEquals("200", token[0]);
        String accessToken = (String) ((Map<String, Object>) Json.read(token[2])).get("access_token");
        // the fund flow of a stock, computed from its trades, needs the token
        assertEquals("401", call("POST", "/cloud/quote/v1/fundflow", "en_prod_code=600000.SH")[0]);
        Map<String, Object> flow = (Map<String, Object>) Json.read(call("POST", "/cloud/quote/v1/fundflow",
                "access_token=" + java.net.URLEncoder.encode(accessToken, "UTF-8") + "&en_prod_code=600000.SH")[2]);
        Map<String, Object> rows = (Map<String, Object>) ((Map<String, Object>) flow.get("data")).get("fundflow");
        java.util.List<Object> pairs = (java.util.List<Object>) rows.get("600000.SH");
        assertEquals(4, pairs.size());
        double total = 0;
        for (Object pair : pairs) {
            for (Object v : (java.util.List<Object>) Json.read((String) pair)) {
                total += ((Number) v).doubleValue();
            }
        }
        File data = new File(StandIns.directory(), "data");
        assertEquals(new Market(data).find("600000").amount(), total, 1.0);
    }

    @Test
    public void userCentreRegistersAndLogsIn() throws Exception {
        String mobile = "13900001111";
        assertTrue(call("GET", "/user-center/mobile/check?mobile_tel=" + mobile, null)[2].contains("\"result\":\"0\""));
        call("POST", "/user-center/sms/send", "mobile_tel=" + mobile);
        String code = http.smsCode(mobile);
        assertNotNull(code);
        assertTrue(call("POST", "/user-center/sms/check", "mobile_tel=" + mobile + "&sms_code=000000x")[2]
                .contains("\"result\":\"1\""));
        // registration needs the code sent to the number; a refusal comes with status 400
        assertEquals("400", call("POST", "/user-center/users", "mobile_tel=" + mobile + "&password=abc123")[0]);
        String registered = call("POST", "/user-center/users", "mobile_tel=" + mobile + "&password=abc123&auth_check_code="
                + code)[2];
        assertTrue(registered.contains("client_id"));
        assertTrue(call("GET", "/user-center/mobile/check?mobile_tel=" + mobile, null)[2].contains("\"result\":\"1\""));
        String[] refused = call("POST", "/user-center/login", "mobile_tel=" + mobile + "&password=wrong");
        assertEquals("400", refused[0]);
        assertTrue(refused[2].contains("\"result\":\"1\""));
        assertTrue(call("POST", "/user-center/login", "mobile_tel=" + mobile + "&password=abc123")[2]
                .contains("client_id"));
        // what was posted is kept
        assertTrue(http.posted().stream().anyMatch(p -> p.path.equals("/user-center/users")
                && mobile.equals(p.fields.get("mobile_tel"))));
    }
}
