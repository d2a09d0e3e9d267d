/*
 * Stand-in for the app's backend, which can't be had; written for tests and local runs. One parsed
 * request: parameters from the query string, a form body, a JSON body or a multipart body (all
 * merged, repeated keys kept, "xs[]" names stored as "xs"), uploaded files and the caller's token.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Req {

    static class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    String token;
    /** The logged-in caller, or null. */
    JSONObject user;

    /** First value of the parameter, or null. */
    String str(String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** First value, or "" when absent. */
    String text(String key) {
        String v = str(key);
        return v == null ? "" : v;
    }

    boolean has(String key) {
        return !text(key).trim().isEmpty();
    }

    /** Every value of a repeated key ("ids[]=1&ids[]=2" or a JSON array), blanks dropped. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        List<String> v = params.get(key);
        if (v != null) {
            for (String s : v) {
                if (s != null && !s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** The value as a number, or null when absent or not a number. */
    Double num(String key) {
        try {
            return has(key) ? Double.valueOf(text(key).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int intOr(String key, int def) {
        Double d = num(key);
        return d == null ? def : d.intValue();
    }

    /** A time sent by the app (epoch ms as text), or 0. */
    long ms(String key) {
        Double d = num(key);
        return d == null ? 0L : d.longValue();
    }

    String user(String key) {
        return user == null ? null : user.getString(key);
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        addForm(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        Headers h = ex.getRequestHeaders();
        String type = h.getFirst("Content-Type") == null ? "" : h.getFirst("Content-Type");
        if (body.length > 0) {
            if (type.toLowerCase().startsWith("multipart/")) {
                addMultipart(r, body, boundary(type));
            } else if (type.toLowerCase().contains("x-www-form-urlencoded")) {
                addForm(r, new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    addJson(r, JSON.parseObject(text));
                } else if (text.contains("=")) {
                    addForm(r, text);
                }
            }
        }
        String token = h.getFirst("token");
        if (isBlank(token)) {
            token = h.getFirst("Authorization");
            if (token != null && token.startsWith("Bearer ")) {
                token = token.substring("Bearer ".length());
            }
        }
        if (isBlank(token)) {
            token = r.str("token");
        }
        if (isBlank(token)) {
            token = r.str("access_token");
        }
        r.token = isBlank(token) ? null : token.trim();
        return r;
    }

    private void add(String key, String value) {
        if (key.endsWith("[]")) {
            key = key.substring(0, key.length() - 2);
        }
        List<String> v = params.get(key);
        if (v == null) {
            v = new ArrayList<>();
            params.put(key, v);
        }
        v.add(value);
    }

    private static void addForm(Req r, String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            r.add(k, v);
        }
    }

    private static void addJson(Req r, JSONObject json) {
        if (json == null) {
            return;
        }
        for (Map.Entry<String, Object> e : json.entrySet()) {
            Object v = e.getValue();
            if (v instanceof JSONArray) {
                for (Object item : (JSONArray) v) {
                    if (item != null) {
                        r.add(e.getKey(), item instanceof String ? (String) item : JSON.toJSONString(item));
                    }
                }
                if (((JSONArray) v).isEmpty()) {
                    r.params.put(e.getKey(), new ArrayList<String>());
                }
            } else if (v instanceof JSONObject) {
                r.add(e.getKey(), ((JSONObject) v).toJSONString());
            } else if (v != null) {
                r.add(e.getKey(), String.valueOf(v));
            }
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                String b = part.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    private static void addMultipart(Req r, byte[] body, String boundary) {
        if (boundary.isEmpty()) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headStart = start + 2;
            int headStop = indexOf(body, headEnd, headStart);
            if (headStop < 0 || headStop > next) {
                break;
            }
            String headers = new String(body, headStart, headStop - headStart, StandardCharsets.UTF_8);
            int contentStart = headStop + headEnd.length;
            int contentEnd = next - 2;
            byte[] content = contentEnd > contentStart ? Arrays.copyOfRange(body, contentStart, contentEnd) : new byte[0];
            String name = null;
            String fileName = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                }
            }
            if (name != null) {
                if (fileName != null) {
                    if ("file".equals(name)) {
                        r.files.add(new Upload(fileName, content));
                    }
                } else {
                    r.add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String header, String attr) {
        for (String part : header.split(";")) {
            part = part.trim();
            if (part.startsWith(attr + "=")) {
                String v = part.substring(attr.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
