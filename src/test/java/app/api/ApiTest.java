/*
 * Runs the services against two MockWebServer instances: DiscipleHttp's base URL points at one,
 * and both host groups, api under /api/ and QRCODE_DECODE_URL under /qr/, point at the other, so
 * the server and path a request lands on show where the interceptor sent it. Each test queues
 * responses, makes a call with blockingFirst, then checks the parsed body and, through
 * takeRequest, the recorded path, body and headers. envelope wraps a data JSON in the BaseResponse
 * fields.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdatix.common.entity.PhotoBean;
import com.obdatix.common.util.qrcode.QRCodeParser;
import com.obdatix.customer.me.api.AccountApi;
import com.obdatix.disciplehttp.DiscipleHttp;
import com.obdatix.disciplehttp.response.BaseResponse;
import com.obdatix.lib.qtsrouterapi.route.entity.JumpUrlEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Response;

/**
 * The backend on 127.0.0.1: one server behind the client's base URL, one behind both host groups.
 */
public class ApiTest {

    private final MockWebServer base = new MockWebServer();
    private final MockWebServer groups = new MockWebServer();
    private DiscipleHttp http;

    @Before
    public void setUp() throws IOException {
        // Servers must be started before getPort is read to build the URLs below.
        base.start();
        groups.start();
        Map<String, String> domains = new HashMap<>();
        // Both groups share one server and differ only in their path, so the recorded path tells
        // which group a call used.
        domains.put("api", "http://127.0.0.1:" + groups.getPort() + "/api/");
        domains.put("QRCODE_DECODE_URL", "http://127.0.0.1:" + groups.getPort() + "/qr/");
        http = new DiscipleHttp("http://127.0.0.1:" + base.getPort() + "/gateway/", domains);
    }

    @After
    public void tearDown() throws IOException {
        // Shut down after each test so the next one starts with fresh servers and empty queues.
        base.shutdown();
        groups.shutdown();
    }

    private static MockResponse envelope(String data) {
        // data is spliced in raw, so callers must pass valid JSON: a number, a list or an object.
        return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"success\":true,\"data\":" + data + "}");
    }

    @Test
    public void jobApiSendsFormToApiGroupAndParsesTypedData() throws Exception {
        groups.enqueue(envelope("3"));
        Map<String, String> params = new HashMap<>();
        params.put("partJobId", "42");

        // blockingFirst waits for the single Response, so the request has reached the server
        // before the assertions run.
        Response<BaseResponse<Integer>> response = http.create(JobApi.class).contactConfig(params).blockingFirst();

        assertEquals(Integer.valueOf(3), response.body().data);
        assertTrue(response.body().success);
        RecordedRequest request = groups.takeRequest();
        // The recorded path carries the api group's /api/ prefix, not the base /gateway/.
        assertEquals("/api/jobApplyCenter/applyUserApp/apply/contact/config", request.getPath());
        // The form fields arrive URL-encoded in the body.
        assertEquals("partJobId=42", request.getBody().readUtf8());
        // route strips the routing header before the request is sent.
        assertNull(request.getHeader(DiscipleHttp.DOMAIN_HEADER));
    }

    @Test
    public void miscApiParsesListData() throws Exception {
        groups.enqueue(envelope("[{},{}]"));
        Map<String, String> params = new HashMap<>();
        params.put("version", "1");

        BaseResponse<ArrayList<JumpUrlEntity>> body = http.create(MiscApi.class).getJumpMap(params).blockingFirst().body();

        // Two empty objects in the data list parse into two elements.
        assertEquals(2, body.data.size());
        assertEquals("/api/resourceCenter/jump/info", groups.takeRequest().getPath());
    }

    @Test
    public void accountApiSendsMultipartParts() throws Exception {
        groups.enqueue(envelope("{}"));
        // A part named file with filename cert.png and a PNG media type; the body checks below
        // look for both in the multipart text.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "cert.png",
                RequestBody.create(MediaType.get("image/png"), "png-bytes"));

        BaseResponse<PhotoBean> body = http.create(AccountApi.class).requestUploadHealthImage(part).blockingFirst().body();

        assertEquals("ok", body.msg);
        assertTrue(body.data instanceof PhotoBean);
        RecordedRequest request = groups.takeRequest();
        assertEquals("/api/uploadCenter/image/app", request.getPath());
        String sent = request.getBody().readUtf8();
        assertTrue(sent.contains("name=\"file\"; filename=\"cert.png\""));
        assertTrue(sent.contains("png-bytes"));
    }

    @Test
    public void accountApiChangesPhoneAtChangeEndpoint() throws Exception {
        groups.enqueue(envelope("{}"));

        // The envelope's success flag is the only check on the answer; the request side is checked
        // below.
        assertTrue(http.create(AccountApi.class).requestChangePhone("13800000000", "1234").blockingFirst().body().success);

        RecordedRequest request = groups.takeRequest();
        assertEquals("/api/accountCenter/account/change", request.getPath());
        // Both fields go in the form body, in exactly this order.
        assertEquals("mobile=13800000000&verifyCode=1234", request.getBody().readUtf8());
    }

    @Test
    public void hostGroupRouting() throws Exception {
        JobApi api = http.create(JobApi.class);
        // MockWebServer serves each queue first in, first out: two answers for the group calls,
        // one for the base call.
        groups.enqueue(new MockResponse().setBody("{}"));
        groups.enqueue(new MockResponse().setBody("{}"));
        base.enqueue(envelope("{}"));

        // A relative path stays under the group's path.
        Response<QRCodeParser.CliImDecodeRespose> decoded = api.qrcodeDecode("abc").blockingFirst();
        // A 200 with the body {} counts as success for the unwrapped decode type.
        assertTrue(decoded.isSuccessful());
        assertEquals("/qr/Api/Browser/deqr", groups.takeRequest().getPath());
        // A leading slash starts at the group's host root.
        api.qrcodeDecodeNew("img").blockingFirst();
        assertEquals("/apis/up/deqrimg", groups.takeRequest().getPath());
        // No header: the client's base URL.
        api.getCompanyImInfoByPartJobId(5L).blockingFirst();
        RecordedRequest request = base.takeRequest();
        // The base path /gateway/ stays because no header asked for a group.
        assertEquals("/gateway/imCenter/student/app/getCompanyImInfoByPartJobId", request.getPath());
        // The long id is sent as a plain form field.
        assertEquals("partJobId=5", request.getBody().readUtf8());
    }
}
