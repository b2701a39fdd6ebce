/*
 * Checks that OkSXYHttpUtil unpacks a response whose data is an envelope {v, d}, where d is gzip
 * compressed and then Base64 encoded. It replaces data with the decompressed JSON and copies v
 * into debug_v. It also checks that the request carries a URL-encoded client-data header. A JDK
 * HttpServer on a free loopback port serves the fixed answer and records that header.
 */
package basic.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivavan.school.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class OkSXYHttpUtilTest extends AppTestBase {

    @Test
    public void zippedDataIsUnpackedIntoTheEnvelope() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        // Closing the gzip stream writes its trailer, so the bytes must be read only after this
        // block.
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write("{\"word\":\"春眠不觉晓\"}".getBytes(StandardCharsets.UTF_8));
        }
        // Builds a body of the form {"code":200,"data":{"v":1,"d":"<base64 of gzip>"}}.
        byte[] answer = ("{\"code\":200,\"data\":{\"v\":1,\"d\":\""
                + Base64.getEncoder().encodeToString(zipped.toByteArray()) + "\"}}").getBytes(StandardCharsets.UTF_8);
        // A one-element array, so the handler lambda can store the header for the test thread.
        String[] header = new String[1];
        // Port 0 lets the system pick a free port, which is read back from getAddress() when the
        // URL is built.
        HttpServer legacy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        legacy.createContext("/", exchange -> {
            header[0] = exchange.getRequestHeaders().getFirst(AbsSXYHttp.HEADER_KEY_CLIENT_DATA);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        legacy.start();
        // A model name with spaces, non-ASCII text and a % sign, which only comes back intact if
        // the header was encoded.
        ShadowBuild.setModel("红米 Note 9 100%");
        try {
            String result = OkSXYHttpUtil.getInstance().execute(
                    "http://127.0.0.1:" + legacy.getAddress().getPort() + "/word", HttpSXYParameters.build().append("id", 1));
            JSONObject json = new JSONObject(result);
            assertEquals("春眠不觉晓", json.getJSONObject("data").getString("word"));
            assertEquals(1, json.getInt("debug_v"));
            // After decoding, the header is |-separated fields that start with the version and the
            // platform and contain the model unchanged.
            String sent = URLDecoder.decode(header[0], "UTF-8");
            assertTrue(sent.startsWith("1.0.5|android|"));
            assertTrue(sent.contains("|红米 Note 9 100%|"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            legacy.stop(0);
        }
    }
}
