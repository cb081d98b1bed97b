/*
 * Sends one HTTP request through the Apache HttpClient and keeps the outcome in fields for the
 * caller to read afterwards. A caller builds it with a URL and a Context, adds headers with
 * addHeader, then calls send with GET or POST. send builds the request, copies the collected
 * headers onto it and hands it to executeRequest, which runs it synchronously and stores the
 * status code, reason phrase and body as text. getStatusCode and getResponseBody give meaningful
 * values only after send returns. If the request fails with an I/O or protocol error, they keep
 * their defaults of 0 and null.
 */
package ir.melvono.network;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpRequest {

    /**
     * Name/value pairs, read back as NameValuePair. They are joined into the query string for GET
     * and sent as a UTF-8 form body for POST.
     */
    private ArrayList params;
    /**
     * Headers copied onto every request that send builds; the POST branch adds its User-Agent here
     * too.
     */
    private ArrayList headers;
    private String url;
    private String responseBody;
    private int statusCode;
    private String reasonPhrase;
    /**
     * Raw entity stream of the last response, which readStream closes once the body has been read.
     */
    private InputStream responseStream;
    private Context context;


    public HttpRequest(String url, Context context) {
        this.url = url;
        params = new ArrayList();
        headers = new ArrayList();
        this.context = context;
    }

    /**
     * Reads the whole stream line by line and joins the lines with \n. Whenever at least one line
     * was read, the result ends with a newline: a body of "42" comes back as "42\n", which is why
     * callers trim it. On a read error it returns whatever was collected so far, and the stream is
     * closed in every case.
     */
    private static String readStream(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in), 8192);
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            System.out.println("Error 13");
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                System.out.println("Error 14");
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void send(HttpMethod method, boolean useZip) {
        try {
            switch (method) {
                case GET: {
                    String combinedParams = "";
                    // The query string is built only when there are params; with none, the URL is
                    // used exactly as given.
                    if (!params.isEmpty()) {
                        combinedParams += "?";
                        for (Iterator i = params.iterator(); i.hasNext(); ) {
                            NameValuePair p = (NameValuePair) i.next();
                            String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
                            // The first pair follows the ? directly, because the string is then
                            // just "?" of length 1; every later pair gets an & in front. With
                            // pairs q=a b and n=2 the suffix becomes ?q=a+b&n=2, since URLEncoder
                            // turns spaces into +. Only values are encoded; names go in as they
                            // are.
                            if (combinedParams.length() > 1) {
                                combinedParams += "&" + paramString;
                            } else {
                                combinedParams += paramString;
                            }
                        }
                    }

                    HttpGet request = new HttpGet(url + combinedParams);

                    // add headers
                    for (Iterator iterator = headers.iterator(); iterator.hasNext(); ) {
                        NameValuePair basicnamevaluepair = (NameValuePair) iterator.next();
                        request.addHeader(basicnamevaluepair.getName(), basicnamevaluepair.getValue());
                    }
                    executeRequest(request, url, useZip);
                    break;
                }
                case POST: {
                    HttpPost request = new HttpPost(url);
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // The device id, SIM serial and MAC address identify the device for good, so
                    // their places in the User-Agent keep the placeholders.
                    String deviceid = "no";
                    String simid = "no";
                    String operator = "no";
                    // Each device lookup sits in its own try, so a lookup that throws keeps its
                    // "no" default while the others still fill in.
                    try {
                        operator = tm.getNetworkOperatorName();
                    } catch (Exception e2) {
                    }
                    String manufacturer = "no";
                    try {
                        manufacturer = Build.MANUFACTURER;
                    } catch (Exception e2) {
                    }
                    String reversionstr = "no";// API
                    try {
                        reversionstr = String.valueOf(Build.VERSION.SDK_INT);
                    } catch (Exception e3) {
                    }
                    String reversion = "";// OS
                    try {
                        reversion = Build.VERSION.RELEASE;
                    } catch (Exception e3) {
                    }
                    String macaddress = "0";


                    String model = "no";
                    try {
                        model = Build.MODEL;
                    } catch (Exception e2) {
                    }
                    // device details are sent in the User-Agent header
                    addHeader("User-Agent", deviceid + "/" + simid + "/" + operator + "/" + manufacturer + "/" + model + "/" + reversionstr + "/" + reversion + "/" + macaddress + "/" + "1.1");
                    // The User-Agent pair is put into the shared headers list before this loop, so
                    // it is copied onto the request together with the caller's headers. Its fields
                    // are joined with / in this order: device id, SIM id, operator, manufacturer,
                    // model, API level, OS release, MAC, then 1.1.
                    for (Iterator ii = headers.iterator(); ii.hasNext(); ) {
                        NameValuePair temp = (NameValuePair) ii.next();
                        request.addHeader(temp.getName(), temp.getValue());
                    }

                    // Params go out as a UTF-8 URL-encoded form body. With no params, the POST is
                    // sent without an entity.
                    if (!params.isEmpty()) {
                        request.setEntity(new UrlEncodedFormEntity(params, org.apache.http.protocol.HTTP.UTF_8));
                    }

                    executeRequest(request, url, useZip);
                    break;
                }
            }
        } catch (UnsupportedEncodingException e) {
            // URLEncoder and the form entity throw this only for an unknown charset, and UTF-8 is
            // always supported, so this rethrow is not expected to happen.
            throw new RuntimeException(e);
        }
    }

    public void addHeader(String name, String value) {
        headers.add(new BasicNameValuePair(name, value));
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Each call creates a fresh DefaultHttpClient and executes the request synchronously, blocking
     * the calling thread until the response arrives.
     */
    private void executeRequest(HttpUriRequest request, String s, boolean useZip) {
        HttpClient client = new DefaultHttpClient();
        boolean zipEnc = false;
        try {
            HttpResponse httpResponse = client.execute(request);
            // The status and reason are stored before the body is read. A failure while opening or
            // unzipping the body therefore still leaves the real status code, with the body
            // staying null.
            statusCode = httpResponse.getStatusLine().getStatusCode();
            reasonPhrase = httpResponse.getStatusLine().getReasonPhrase();

            HttpEntity entity = httpResponse.getEntity();
            // A response without an entity leaves responseBody at its previous value, which is
            // null on a fresh request.
            if (entity != null) {
                responseStream = entity.getContent();
                for (Header h : httpResponse.getAllHeaders()) {

                    System.out.println(h.getName());
                    System.out.println(h.getValue());
                    // Gzip is detected from any header whose value is exactly gzip, whatever that
                    // header's name, not from the useZip argument.
                    if (h.getValue().equals("gzip")) {
                        zipEnc = true;
                    }
                }
                if (zipEnc) {
                    // The compressed stream is buffered and unzipped before readStream turns it
                    // into text. Closing the GZIPInputStream in readStream also closes the stream
                    // beneath it.
                    responseBody = readStream(new GZIPInputStream(new BufferedInputStream(responseStream, 8192)));
                } else {
                    responseBody = readStream(responseStream);
                }

            }
        } catch (ClientProtocolException e) {
            // On a protocol or I/O error, the client's connections are shut down, and the status
            // code and body keep whatever they held before.
            System.out.println("Error 11");
            client.getConnectionManager().shutdown();
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("Error 12");
            client.getConnectionManager().shutdown();
            e.printStackTrace();
        }
        return;
    }


}
